// Stand-in for the Minecraft server, which is not rebuilt here: it loads one plug-in, enables it and
// passes it typed lines as a player or the console would.
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

	public static void main(String[] args) throws Exception {
		String name = args.length > 0 ? args[0] : mainClass();
		JavaPlugin plugin = (JavaPlugin) Class.forName(name).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Player player = new Player(null);
		CommandSender console = message -> System.out.println("[to console] " + message);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			boolean fromConsole = words[0].equals("console") && words.length > 1;
			String first = words[fromConsole ? 1 : 0];
			try {
				if (first.startsWith("/")) {
					String label = first.substring(1);
					String[] rest = Arrays.copyOfRange(words, fromConsole ? 2 : 1, words.length);
					// Every slash line goes straight to onCommand, unchecked, unlike Bukkit, which
					// passes only commands the plug-in declares in plugin.yml.
					plugin.onCommand(fromConsole ? console : player, new Command(label), label, rest);
				} else if (words.length == 2 && first.equals("hold")) {
					player.setItemInHand(new ItemStack(Material.valueOf(words[1].toUpperCase())));
				} else if (words.length == 2 && (first.equals("kill") || first.equals("die"))) {
					LivingEntity dead = entity(words[1], first.equals("kill") ? player : null);
					plugin.getServer().getPluginManager().callEvent(new EntityDeathEvent(dead));
				} else {
					System.out.println("Lines: hold MATERIAL | /NAME ARGS | console /NAME ARGS | kill|die player|zombie|monster|creature");
				}
			} catch (RuntimeException e) {
				System.out.println("An internal error occurred while attempting to perform this line");
				e.printStackTrace(System.out);
			}
			System.out.println("hand: " + player.getItemInHand());
			if (player.getOpenInventory() != null) {
				System.out.println("open: " + player.getOpenInventory());
			}
		}
		plugin.onDisable();
	}

	private static String mainClass() throws Exception {
		try (BufferedReader yml = new BufferedReader(new InputStreamReader(Console.class.getResourceAsStream("/plugin.yml")))) {
			return yml.lines().filter(line -> line.startsWith("main:")).findFirst().get().substring(5).trim();
		}
	}

	private static LivingEntity entity(String kind, Player killer) {
		switch (kind) {
		case "player":
			return new Player(killer);
		case "zombie":
			return new Zombie(killer);
		case "monster":
			return new Monster(killer);
		case "creature":
			return new LivingEntity(killer);
		default:
			throw new IllegalArgumentException("No such entity: " + kind);
		}
	}
}
