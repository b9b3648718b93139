/* Stand-in for the game's native library libgamesdk: GameMainActivity loads it and calls nothing in it. */
