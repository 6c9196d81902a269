/*
 * Shares two flags, false until set, and two configuration strings preset from StringPool, all as
 * static state across the program.
 */
package org.brironor;

import obfuse3.obfuse.StringPool;

public class Global
{
    public static boolean portrait;
    public static boolean panelBuilt;

    public static String configName = StringPool.defaultConfigName();
    public static String groupCheats = StringPool.defaultConfigPath();

}
