/*
 * Immutable pair of a player's name and score, with the score kept as text rather than a number.
 */
package com.cysarix.hua.xing;

/** One row of the leaderboard. */
public class User {
	private final String name;
	private final String score;

	public User(String name, String score) {
		this.name = name;
		this.score = score;
	}

	public String getName() {
		return name;
	}

	public String getScore() {
		return score;
	}
}
