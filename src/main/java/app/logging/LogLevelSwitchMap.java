package app.logging;

import org.koin.core.logger.Level;

public final
class LogLevelSwitchMap {

  /** Case index of each Level, looked up by its ordinal. */
  public static final int[] $SwitchMap$org$koin$core$logger$Level = new int[Level.values().length];

  static {
    // Levels not listed keep 0, which matches no case, since case indices start at 1.
    $SwitchMap$org$koin$core$logger$Level[Level.DEBUG.ordinal()] = 1;
    $SwitchMap$org$koin$core$logger$Level[Level.INFO.ordinal()] = 2;
    $SwitchMap$org$koin$core$logger$Level[Level.ERROR.ordinal()] = 3;
  }

} // END OF Class LogLevelSwitchMap
