// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/** Each plug-in gets a server of its own, so one plug-in's listeners never see another's events. */
public abstract class JavaPlugin {

	private final Server server = new Server();

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return Logger.getLogger(getClass().getName());
	}
}
