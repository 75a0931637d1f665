/*
 * Shared chat message strings, each starting with the same §-colored plugin prefix.
 */
package com.elretor.ag.Main;

public class Variables {

	public static final String PREFIX = "§7[§aAdmin§cGui§7] ";
	public static final String se = PREFIX + "§4Syntax Error!";
	public static final String noper = PREFIX + "§4Dazu hast du keine Rechte!";
	
}
