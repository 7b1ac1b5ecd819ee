// Stand-in for the Bukkit API, which no registry serves: only what GameChecker calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
}
