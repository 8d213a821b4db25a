// Example: plays the server's part with the stand-ins in stubs/.
import static org.bukkit.enchantments.Enchantment.*;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;

import com.earth2me.essentials.Essentials;

import pgDev.bukkit.DisguiseCraft.DisguiseCraft;

public class ExampleServer {
	public static void main(String[] args) throws Exception {
		PluginManager manager = Bukkit.getPluginManager();
		Essentials essentials = new Essentials();
		manager.enablePlugin(essentials);
		manager.enablePlugin(new DisguiseCraft());
		Plugin plugin = manager.loadPlugin(new File("target/AntiPlugin-1.0.jar"));
		manager.enablePlugin(plugin);

		Player steve = new Player("Steve");
		steve.flying = essentials.getUserMap().getUser("Steve").godMode = true;
		steve.getInventory().contents[0] = new ItemStack("PICKAXE").addUnsafeEnchantment(DIG_SPEED, 12);
		steve.getInventory().setArmorContents(new ItemStack[] {new ItemStack("BOOTS").addUnsafeEnchantment(THORNS, 6)});
		for (Event event : new Event[] {new BlockBreakEvent(steve), new EntityShootBowEvent(steve, new ItemStack("BOW")),
				new PotionSplashEvent(new ThrownPotion(steve)), new EntityDamageByEntityEvent(steve, new Player("Alex"))}) {
			manager.callEvent(event);
			System.out.println(event.getClass().getSimpleName() + " cancelled: " + event.isCancelled() + "; Steve got " + steve.messages
					+ ", holds " + steve.getItemInHand() + ", boots " + steve.getEquipment().getArmorContents()[0]);
			steve.messages.clear();
		}
		manager.disablePlugin(plugin);
	}
}
