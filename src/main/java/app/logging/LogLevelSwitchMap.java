package app.logging;

import app.log.LogLevel;

public final
class LogLevelSwitchMap {

  /** Case index of each LogLevel, looked up by its ordinal. */
  public static final int[] $SwitchMap$app$log$LogLevel = new int[LogLevel.values().length];

  static {
    // Levels not listed keep 0, which matches no case, since case indices start at 1.
    $SwitchMap$app$log$LogLevel[LogLevel.DEBUG.ordinal()] = 1;
    $SwitchMap$app$log$LogLevel[LogLevel.INFO.ordinal()] = 2;
    $SwitchMap$app$log$LogLevel[LogLevel.ERROR.ordinal()] = 3;
  }

} // END OF Class LogLevelSwitchMap
