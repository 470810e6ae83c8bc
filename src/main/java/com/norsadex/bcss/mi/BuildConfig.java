package com.norsadex.bcss.mi;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
