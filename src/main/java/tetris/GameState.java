package tetris;

/**
 * Where a game stands. STOPPED is the state before the first game and after a stop: the board is
 * dimmed and neither overlay shows.
 */
public enum GameState {
    STOPPED,
    RUNNING,
    PAUSED,
    GAMEOVER
}
