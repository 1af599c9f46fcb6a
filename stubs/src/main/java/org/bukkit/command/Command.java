// Stand-in of Bukkit's Command: a command that plugin.yml declares, and the executor it is handed to.
package org.bukkit.command;

public class Command {
	public CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
