// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

/** Each prints as its formatting code. */
public enum ChatColor {
	BLACK('0'), DARK_GREEN('2'), DARK_RED('4'), GOLD('6'), GREEN('a'), RED('c'), YELLOW('e'), WHITE('f'), BOLD('l'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
