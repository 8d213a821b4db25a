/*
 * Polices combat and tool use on a Bukkit server. Handlers for block breaks, bow shots, splash
 * potions and entity-on-entity damage cancel the event and message the player when a listed
 * condition holds: disguised, creative, flying, god mode, invisible, or holding gear enchanted
 * above fixed levels. Such gear is also removed. The DisguiseCraft API is fetched once in onEnable
 * into dcAPI, while Essentials is looked up on each use through getEss. Checks that need either
 * plugin are skipped when it is absent. Every message is a config string with & replaced by §.
 */
import com.earth2me.essentials.Essentials;
import com.earth2me.essentials.User;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

import pgDev.bukkit.DisguiseCraft.DisguiseCraft;
import pgDev.bukkit.DisguiseCraft.api.DisguiseCraftAPI;

public class AntiPlugin extends JavaPlugin implements Listener
{

	/**
	 * Stays null when DisguiseCraft is not installed, and each disguise check below tests it
	 * before calling the API.
	 */
	DisguiseCraftAPI dcAPI = null;

	public void onEnable()
	{
		System.out.println("Anti1K enabled");
		// Writes the bundled config to the data folder only if none exists yet, so the message
		// keys read by the handlers can be found.
		saveDefaultConfig();
		// Registering the plugin itself as the listener is what lets Bukkit call the private
		// @EventHandler methods below.
		getServer().getPluginManager().registerEvents(this, this);
		if(getEss() == null)
			System.out.println("Essentials not found, godmode in pvp can't be disabled.");
		// The API is requested only after the plugin is found by name, so a server without
		// DisguiseCraft leaves dcAPI null.
		Plugin dc = this.getServer().getPluginManager().getPlugin("DisguiseCraft");
		if (dc != null)
		this.dcAPI = DisguiseCraft.getAPI();
		if (dc == null)
			System.out.println("DisguiseCraft not found.");
		}

	public void onDisable()
	{
		System.out.println("Anti1K disabled");
	}
	
	

	@EventHandler(priority = EventPriority.LOW)
	private void onBlockBreak(BlockBreakEvent event) {
		final Player player = event.getPlayer();
		final ItemStack item = player.getItemInHand();
		// Remove over-enchanted tools
		if (player.getItemInHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) > 11) {
			player.getInventory().remove(item);
		}
		if (player.getItemInHand().getEnchantmentLevel(Enchantment.DIG_SPEED) > 11) {
			player.getInventory().remove(item);
		}
	}

	@EventHandler(priority = EventPriority.LOW)
	private void onEntityShootBow(EntityShootBowEvent event) {
		if (event.getEntity() instanceof Player) {
			Player player = ((Player) event.getEntity());
			ItemStack item = event.getBow();

			if(item == null)
				return;
			
			// Each check sets cancellation on its own and none clears it, so one shot can trigger
			// several messages and stays cancelled once any check matches.
			if(dcAPI != null)
			{
			if (dcAPI.isDisguised(player)) {
				player.sendMessage(getConfig().getString("isDisguisedBow").replaceAll("&", "§"));
				event.setCancelled(true);
			}
			}
			if (player.getGameMode() == GameMode.CREATIVE && !player.isOp()) {
				player.sendMessage(getConfig().getString("isCreativeBow").replaceAll("&", "§"));
				event.setCancelled(true);
			}
			if (player.isFlying() && !player.isOp()) {
				player.sendMessage(getConfig().getString("isFlyingBow").replaceAll("&", "§"));
				event.setCancelled(true);
			}
			if (getEss() != null) {
				User du = getEss().getUserMap().getUser(player.getName());
				if (du.isGodModeEnabled() && !player.isOp()) {
					player.sendMessage(getConfig().getString("isGodmodeBow").replaceAll("&", "§"));
					event.setCancelled(true);
				}
			}
			if (player.hasPotionEffect(PotionEffectType.INVISIBILITY) && !player.isOp()) {
				player.sendMessage(getConfig().getString("isInvisibleBow").replaceAll("&", "§"));
				event.setCancelled(true);
			}
			// Power 7 or higher removes the bow and cancels the shot. Unlike the creative, flying,
			// god mode and invisibility checks, operators are not exempt here.
			if (item.getEnchantmentLevel(Enchantment.ARROW_DAMAGE) > 6) {
				player.sendMessage(getConfig().getString("is1kBow").replaceAll("&", "§"));
				player.getInventory().remove(item);
				event.setCancelled(true);
			}
		}

	}

	@EventHandler(priority = EventPriority.LOW)
	private void onPotionSplashEvent(PotionSplashEvent e) {
		// Only potions thrown by players are checked. Here the god mode and invisibility checks do
		// not exempt operators.
		if (e.getPotion().getShooter() instanceof Player) {
			Player player = (Player) e.getPotion().getShooter();
			
			if(dcAPI != null)
			{
			if (dcAPI.isDisguised(player)) {
				player.sendMessage(getConfig().getString("isDisguisedSplash").replaceAll("&", "§"));
				e.setCancelled(true);
			}
			}
			if (player.getGameMode() == GameMode.CREATIVE && !player.isOp()) {
				player.sendMessage(getConfig().getString("isCreativeSplash").replaceAll("&", "§"));
				e.setCancelled(true);
			}
			if (getEss() != null) {
				User du = getEss().getUserMap().getUser(player.getName());
				if (du.isGodModeEnabled()) {
					player.sendMessage(getConfig().getString("isGodSplash").replaceAll("&", "§"));
					e.setCancelled(true);
				}
			}
			if (player.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
				player.sendMessage(getConfig().getString("isInvisibleSplash").replaceAll("&", "§"));
				e.setCancelled(true);
			}
		}
	}

	@EventHandler(priority = EventPriority.LOW)
	private void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
		// A NullPointerException from any check is printed and swallowed, so the event goes ahead
		// with whatever cancellation was set before it was thrown.
		try {
			if (event.getDamager() instanceof Player) {
				Player attacker = (Player) event.getDamager();
				Entity defender = event.getEntity();
				
				if(dcAPI != null)
				{
				if (dcAPI.isDisguised(attacker)) {
					attacker.sendMessage(getConfig().getString("isDisguisedPVP").replaceAll("&", "§"));
					event.setCancelled(true);
					
				}
				// A disguised defender gets the same message, and the hit is cancelled even if the
				// attacker is not disguised.
				if (defender instanceof Player)
					if (dcAPI.isDisguised((Player)defender)) {
						((Player)defender).sendMessage(getConfig().getString("isDisguisedPVP").replaceAll("&", "§"));
						event.setCancelled(true);
					}
				}
				// All the remaining checks run only when getItemInHand returns a non-null stack.
				if (attacker.getItemInHand() != null) {
					final ItemStack item = attacker.getItemInHand();
					// Creative and flying attackers are blocked only when the defender is a
					// non-operator player, so hitting mobs is allowed.
					if (attacker.getGameMode() == GameMode.CREATIVE) {
						if (defender instanceof Player)
							if (!((Player) defender).isOp()) {
								attacker.sendMessage(getConfig().getString("isCreativePVP").replaceAll("&", "§"));
								event.setCancelled(true);
							}
					}
					if (attacker.isFlying()) {
						if (defender instanceof Player)
							if (!((Player) defender).isOp()) {
								attacker.sendMessage(getConfig().getString("isFlyingPVP").replaceAll("&", "§"));
								event.setCancelled(true);
							}
					}
					// Sharpness or knockback of 12 or more removes the weapon and cancels the hit,
					// whatever the target.
					if (item.getEnchantmentLevel(Enchantment.DAMAGE_ALL) > 11 || item.getEnchantmentLevel(Enchantment.KNOCKBACK) > 11) {
						attacker.sendMessage(getConfig().getString("has1kPVP").replaceAll("&", "§"));
						attacker.getInventory().remove(item);
						event.setCancelled(true);
					}
					if (getEss() != null) {
						User du = getEss().getUserMap().getUser(attacker.getName());
						if (defender instanceof Player) {
							if (du.isGodModeEnabled() && !attacker.isOp()) {
								attacker.sendMessage(getConfig().getString("isGodPVP").replaceAll("&", "§"));
								event.setCancelled(true);
							}
						}
					}
					// Strip over-enchanted armor from both sides
					if (defender instanceof Player) {
						// Protection, thorns or fire protection above 5 on any single piece clears
						// all of the defender's armor, not just that piece.
						for (ItemStack is : ((Player) defender).getEquipment().getArmorContents()) {
							if (is.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) > 5
									|| is.getEnchantmentLevel(Enchantment.THORNS) > 5
									|| is.getEnchantmentLevel(Enchantment.PROTECTION_FIRE) > 5) {
								((Player) defender).getEquipment().setArmorContents(null);
							}
						}
					}

					for (ItemStack is : attacker.getEquipment().getArmorContents()) {
						if (is.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL) > 5
								|| is.getEnchantmentLevel(Enchantment.THORNS) > 5
								|| is.getEnchantmentLevel(Enchantment.PROTECTION_FIRE) > 5) {
							attacker.getInventory().setArmorContents(null);
						}
					}

					// For an invisible non-operator attacker, the message depends on Essentials
					// vanish state, but the hit is cancelled in both cases.
					if (attacker.hasPotionEffect(PotionEffectType.INVISIBILITY) && !attacker.isOp() && getEss() != null) {
						User du = getEss().getUserMap().getUser(attacker.getName());
						if (!du.isVanished()) {
							attacker.sendMessage(getConfig().getString("isInvisiblePVP").replaceAll("&", "§"));
							event.setCancelled(true);
						}
						if (du.isVanished() && !attacker.isOp()) {
							attacker.sendMessage(getConfig().getString("isVanishedPVP").replaceAll("&", "§"));
						}
						event.setCancelled(true);
					}
				} // itemcheck
			} // entity check
		} catch (NullPointerException e) {
			e.printStackTrace();

		}
	}

	/**
	 * Looked up on every call. Returns null when no plugin named Essentials is loaded or the one
	 * found is not an Essentials instance.
	 */
	public Essentials getEss() {
		final Plugin plugin = Bukkit.getPluginManager().getPlugin("Essentials");
		if (plugin instanceof Essentials) {
			return (Essentials) plugin;
		} else {
			return null;
		}
	}
}
