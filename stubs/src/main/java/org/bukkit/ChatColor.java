// Stand-in game server API.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only four of Bukkit's colours.
	 */
	RED('c'), GOLD('6'), YELLOW('e'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
