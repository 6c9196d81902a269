/*
 * Holds one entry's icon and index, plus a name and description that start from StringPool
 * defaults.
 */
package org.brironor;

import obfuse3.obfuse.StringPool;

public class CheatListInfo
{
    public int cheatIcon;
    public int cheatIndex;

    public String cheatName = StringPool.defaultCheatName();

    public String cheatDescription = StringPool.defaultCheatDescription();


}
