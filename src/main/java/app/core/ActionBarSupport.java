package app.core;

final class ActionBarSupport {

	// -1: follow the system
	static int defaultNightMode = -1;
}
