/*
 * Drives the plug-in in target/classes through the stub plug-in manager, with stub Essentials and
 * DisguiseCraft as hooks. Each test sets player state, fires events and checks three things:
 * cancellation, the configured messages in order, and whether over-enchanted items became AIR.
 * Disabling after each test also drops the plug-in's listeners, so the next load does not handle
 * events twice.
 */
import static org.bukkit.enchantments.Enchantment.*;
import static org.bukkit.potion.PotionEffectType.INVISIBILITY;
import static org.junit.Assert.*;

import java.io.File;

import org.bukkit.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;

import com.earth2me.essentials.*;

import pgDev.bukkit.DisguiseCraft.DisguiseCraft;

public class AntiPluginTest {
	static final PluginManager manager = Bukkit.getPluginManager();
	static final ItemStack AIR = new ItemStack("AIR");
	final Essentials essentials = new Essentials();
	final DisguiseCraft disguiseCraft = new DisguiseCraft();
	final User user = essentials.getUserMap().getUser("P");
	/**
	 * Disguises added in earlier tests stay in the static set but never match, as each test makes
	 * new Players, which keep identity equality.
	 */
	final Player player = new Player("P"), other = new Player("O");
	JavaPlugin plugin;

	@Before
	public void enable() throws Exception {
		manager.enablePlugin(essentials);
		manager.enablePlugin(disguiseCraft);
		load();
	}

	void load() throws Exception {
		plugin = (JavaPlugin) manager.loadPlugin(new File("target/classes"));
		manager.enablePlugin(plugin);
	}

	@After
	public void disable() {
		for (Plugin each : new Plugin[] {plugin, essentials, disguiseCraft})
			manager.disablePlugin(each);
	}

	/**
	 * The event must be cancelled exactly when keys are given; each key's config text, with &
	 * turned to §, must be the next message, and none may remain.
	 */
	void fire(Event event, String... keys) throws Exception {
		manager.callEvent(event);
		assertEquals(keys.length > 0, event.isCancelled());
		for (String key : keys)
			assertEquals(plugin.getConfig().getString(key).replace('&', '§'), player.messages.remove(0));
		assertEquals(0, player.messages.size());
	}

	void hit(Entity defender, String... keys) throws Exception {
		fire(new EntityDamageByEntityEvent(player, defender), keys);
	}

	ItemStack hold(Enchantment enchantment, int level) {
		return player.getInventory().contents[0] = new ItemStack("I").addUnsafeEnchantment(enchantment, level);
	}

	@Test
	public void enableWritesConfigAndChecksRunWithoutHooks() throws Exception {
		// Reloads the plug-in alone with its config deleted; the hooks stay disabled, so god mode
		// and disguise go unreported and only flying is.
		disable();
		assertTrue(new File("plugins/AntiPlugin/config.yml").delete());
		load();
		player.flying = user.godMode = true;
		DisguiseCraft.getAPI().add(player);
		manager.callEvent(new EntityShootBowEvent(player, AIR));
		assertEquals("[§cNo bow while flying.]", player.messages.toString());
	}

	@Test
	public void blockBreakTakesToolsOver11() throws Exception {
		hold(LOOT_BONUS_BLOCKS, 12);
		// Level 12 takes the tool and DIG_SPEED 11 keeps the very same stack, with no cancel or
		// message either way.
		fire(new BlockBreakEvent(player));
		assertEquals(AIR, player.getItemInHand());
		ItemStack tool = hold(DIG_SPEED, 11);
		fire(new BlockBreakEvent(player));
		assertSame(tool, player.getItemInHand());
		hold(DIG_SPEED, 12);
		fire(new BlockBreakEvent(player));
		assertEquals(AIR, player.getItemInHand());
	}

	@Test
	public void bowShotRefusedByStateAndPower() throws Exception {
		player.op = player.flying = user.godMode = true;
		player.gameMode = GameMode.CREATIVE;
		player.effects.add(INVISIBILITY);
		DisguiseCraft.getAPI().add(player);
		fire(new EntityShootBowEvent(player, null));
		// As op only the disguise is refused; power 7 also gives is1kBow and takes the bow, while
		// power 6 below does not.
		fire(new EntityShootBowEvent(player, hold(ARROW_DAMAGE, 7)), "isDisguisedBow", "is1kBow");
		assertEquals(AIR, player.getItemInHand());
		player.op = false;
		fire(new EntityShootBowEvent(player, hold(ARROW_DAMAGE, 6)), "isDisguisedBow", "isCreativeBow", "isFlyingBow", "isGodmodeBow",
				"isInvisibleBow");
	}

	@Test
	public void splashRefusedByState() throws Exception {
		player.op = user.godMode = true;
		player.gameMode = GameMode.CREATIVE;
		player.effects.add(INVISIBILITY);
		// A non-player's potion draws nothing; an op hears of god mode and invisibility but not
		// creative mode.
		fire(new PotionSplashEvent(new ThrownPotion(new Entity())));
		fire(new PotionSplashEvent(new ThrownPotion(player)), "isGodSplash", "isInvisibleSplash");
		player.op = false;
		DisguiseCraft.getAPI().add(player);
		fire(new PotionSplashEvent(new ThrownPotion(player)), "isDisguisedSplash", "isCreativeSplash", "isGodSplash", "isInvisibleSplash");
	}

	@Test
	public void hitRefusedByStateAndOverEnchantedGearTaken() throws Exception {
		player.gameMode = GameMode.CREATIVE;
		player.flying = other.op = true;
		hold(KNOCKBACK, 12);
		// Against a plain entity only the knockback 12 weapon is reported and taken, though the
		// attacker is creative and flying.
		hit(new Entity(), "has1kPVP");
		assertEquals(AIR, player.getItemInHand());
		ItemStack[] armour = {new ItemStack("A").addUnsafeEnchantment(THORNS, 6)};
		player.getInventory().setArmorContents(armour);
		other.getInventory().setArmorContents(armour);
		// Thorns 6 armour is taken from both sides, yet hitting an op defender is not refused.
		hit(other);
		assertEquals(AIR, player.getEquipment().getArmorContents()[0]);
		assertEquals(AIR, other.getEquipment().getArmorContents()[0]);
		other.op = false;
		user.godMode = true;
		player.effects.add(INVISIBILITY);
		hit(other, "isCreativePVP", "isFlyingPVP", "isGodPVP", "isInvisiblePVP");
		user.vanished = true;
		hit(new Entity(), "isVanishedPVP");
		DisguiseCraft.getAPI().add(player);
		// Now player is the one hit, and the disguise refusal message still goes to player.
		fire(new EntityDamageByEntityEvent(other, player), "isDisguisedPVP");
	}
}
