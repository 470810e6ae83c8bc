// Stand-in for the Gs ad SDK: the result of an ad call; it carries nothing that the app reads.
package com.android.gs.mi;

public class GsResult {
}
