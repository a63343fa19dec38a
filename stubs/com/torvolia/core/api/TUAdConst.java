// Stand-in for the mediation host's API: only what the Kwai adapter uses.
package com.torvolia.core.api;

public class TUAdConst {
    public enum CURRENCY { USD }
}
