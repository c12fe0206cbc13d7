package com.calsario.kuaishou;

public final class R {
  private R() {}
}
