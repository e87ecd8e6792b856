/* Stand-in for the voice engine's native library RalviDor: empty, so that System.loadLibrary("RalviDor") finds a library to load. */
