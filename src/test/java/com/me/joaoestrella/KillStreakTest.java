/*
 * Runs the plug-ins main, Joao and joao2 against the Bukkit stubs. Each test enables a plug-in,
 * sets what the shared player holds, and then either sends a command as that player or as a
 * console lambda, or fires death events through the plug-in's own plugin manager. It then checks
 * the held item's meta or the player's recorded messages. JUnit builds a fresh instance per test,
 * so each test starts with a new player and message indexes from zero.
 */
package com.me.joaoestrella;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

import com.me.joaoestrella.corpo.Joao;
import com.me.joaoestrella.corpo.joao2;

public class KillStreakTest {

	private final Player player = new Player(null);

	/**
	 * onEnable runs before anything else, because callEvent reaches only listeners already
	 * registered with this plug-in's manager; the plug-in is returned so calls can be chained.
	 */
	private JavaPlugin enable(JavaPlugin plugin, Material held) {
		plugin.onEnable();
		player.setItemInHand(new ItemStack(held));
		return plugin;
	}

	/**
	 * The same string serves as command name and label, with no arguments; the boolean from
	 * onCommand is ignored.
	 */
	private static void command(JavaPlugin plugin, CommandSender sender, String name) {
		plugin.onCommand(sender, new Command(name), name, new String[0]);
	}

	/**
	 * Each plug-in owns its server, so the event reaches only this plug-in's listeners.
	 */
	private static void die(JavaPlugin plugin, LivingEntity entity) {
		plugin.getServer().getPluginManager().callEvent(new EntityDeathEvent(entity));
	}

	/**
	 * getItemMeta returns a copy, so every call sees the item's current state, or null when the
	 * hand holds AIR.
	 */
	private ItemMeta held() {
		return player.getItemInHand().getItemMeta();
	}

	/**
	 * The empty string turns the sum into string concatenation; counter("People", 1) gives
	 * "§r§6People Died: 1".
	 */
	private static String counter(String name, int count) {
		return ChatColor.RESET + "" + ChatColor.GOLD + name + " Died: " + count;
	}

	private static void assertPrepared(ItemMeta meta) {
		assertEquals(ChatColor.DARK_RED + "" + ChatColor.BOLD + "Sword of Dracon", meta.getDisplayName());
		// The expected lore is four lines: a description, a blank reset line, then the player and
		// creature counters at zero.
		assertEquals(Arrays.asList(ChatColor.RESET + "" + ChatColor.DARK_GREEN + "Used to kill demons", ChatColor.RESET + "",
				counter("People", 0), counter("Creatures", 0)), meta.getLore());
	}

	@Test
	public void killstreakPreparesTheHeldItem() {
		command(enable(new main(), Material.DIAMOND_SWORD), player, "killstreak");
		assertPrepared(held());
		assertTrue(player.messages.get(0).endsWith(ChatColor.GOLD + "Ready tool to count the murders"));
	}

	@Test
	public void killstreakRefusesAnEmptyHandAndTheConsole() {
		JavaPlugin plugin = enable(new main(), Material.AIR);
		command(plugin, player, "killstreak");
		assertTrue(player.messages.get(0).endsWith(ChatColor.GOLD + "Be sure to hold a tool in the hand first"));
		List<String> console = new ArrayList<>();
		// CommandSender has one method, so the list's add serves as a sender that records what the
		// console is told.
		command(plugin, console::add, "killstreak");
		assertEquals(Arrays.asList("This command can only be used by a player."), console);
		command(enable(new Joao(), Material.AIR), player, "killstreak");
		// Index 1, because main's refusal earlier in this test already sent message 0 to the same
		// player.
		assertTrue(player.messages.get(1).endsWith(ChatColor.GOLD + "Be sure to hold a tool in the hand first"));
	}

	@Test
	public void killsOfPlayersAndMonstersRaiseTheirCounters() {
		JavaPlugin plugin = enable(new main(), Material.DIAMOND_SWORD);
		command(plugin, player, "killstreak");
		// The dead entity is given the player as its killer, which is what makes the kill count.
		die(plugin, new Player(player));
		die(plugin, new Monster(player));
		die(plugin, new Monster(player));
		// Indexes 2 to 4 hold only the counters: one player and two monsters.
		assertEquals(Arrays.asList(counter("People", 1), counter("Creatures", 2)), held().getLore().subList(2, 4));
	}

	@Test
	public void otherDeathsChangeNothing() {
		JavaPlugin plugin = enable(new main(), Material.DIAMOND_SWORD);
		command(plugin, player, "killstreak");
		// A plain LivingEntity is neither Player nor Monster, and the zombie has no killer, so
		// neither is counted.
		die(plugin, new LivingEntity(player));
		die(plugin, new Zombie(null));
		assertPrepared(held());
		player.setItemInHand(new ItemStack(Material.WOOL));
		die(plugin, new Zombie(player));
		// A wool item without lore stays without lore, so a death alone does not prepare the item.
		assertNull(held().getLore());
		player.setItemInHand(new ItemStack(Material.AIR));
		// With AIR the held meta is null; the test passes as long as this death throws nothing.
		die(plugin, new Player(player));
	}

	@Test
	public void joaoKillstreakAlsoEnchants() {
		command(enable(new Joao(), Material.DIAMOND_SWORD), player, "killstreak");
		assertPrepared(held());
		assertEquals(Integer.valueOf(10), held().getEnchants().get(Enchantment.DAMAGE_ALL));
	}

	@Test
	public void joaoCountsPlayersAndOnlyZombiesKeepingEachPrefix() {
		JavaPlugin plugin = enable(new Joao(), Material.DIAMOND_SWORD);
		ItemMeta meta = held();
		// No killstreak command is sent here, and the red prefix checks that only the number after
		// it changes.
		meta.setLore(Arrays.asList(ChatColor.RED + "People Died: 4", counter("Creatures", 0)));
		player.getItemInHand().setItemMeta(meta);
		die(plugin, new Player(player));
		die(plugin, new Zombie(player));
		// A plain Monster is not counted by Joao, so Creatures ends at 1.
		die(plugin, new Monster(player));
		assertEquals(Arrays.asList(ChatColor.RED + "People Died: 5", counter("Creatures", 1)), held().getLore());
	}

	@Test
	public void testOpensTheWoolInventory() {
		command(enable(new joao2(), Material.AIR), player, "test");
		assertEquals(ChatColor.BLACK + "Name of Inventory", player.getOpenInventory().getTitle());
		ItemStack[] contents = player.getOpenInventory().getContents();
		// The test expects a nine-slot inventory with the wool in the first slot.
		assertEquals(9, contents.length);
		assertEquals(Material.WOOL, contents[0].getType());
		assertEquals(ChatColor.GOLD + "Wool", contents[0].getItemMeta().getDisplayName());
		assertEquals(Arrays.asList(ChatColor.GREEN + "Line 1", ChatColor.RED + "Line 2", ChatColor.YELLOW + "Bolded Line"),
				contents[0].getItemMeta().getLore());
	}
}
