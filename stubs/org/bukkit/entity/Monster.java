// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

public class Monster extends LivingEntity {

	public Monster(Player killer) {
		super(killer);
	}
}
