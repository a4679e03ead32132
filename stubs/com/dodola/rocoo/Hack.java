// Stand-in for Rocoo's Hack (com.dodola:rocoo, not served): the hot-fix marker class that patched
// classes refer to; nothing here patches classes.
package com.dodola.rocoo;

public class Hack {
}
