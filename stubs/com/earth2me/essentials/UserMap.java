// Stand-in for Essentials' user map.
package com.earth2me.essentials;

import java.util.HashMap;

public class UserMap extends HashMap<String, User> {
	public User getUser(String name) { return computeIfAbsent(name, key -> new User()); }
}
