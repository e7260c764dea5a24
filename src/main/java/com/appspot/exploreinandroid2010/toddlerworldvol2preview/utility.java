package com.appspot.exploreinandroid2010.toddlerworldvol2preview;

/**
 * The pictures and sounds of each set. Entry i of a set's picture and sound arrays and of its
 * label array in strings.xml describe the same item.
 */
public class utility {
	// The preview shows this many items of each set.
	public static final int MaxTrail = 5;

	public static int[] arranimals = { R.drawable.cat, R.drawable.dog, R.drawable.cow, R.drawable.duck, R.drawable.horse };
	public static int[] arranimalsounds = { R.raw.cat, R.raw.dog, R.raw.cow, R.raw.duck, R.raw.horse };
	public static int[] arrfruits = { R.drawable.apple, R.drawable.banana, R.drawable.grapes, R.drawable.mango, R.drawable.orange };
	public static int[] arrfruitsounds = { R.raw.apple, R.raw.banana, R.raw.grapes, R.raw.mango, R.raw.orange };
	public static int[] arrvegetables = { R.drawable.carrot, R.drawable.tomato, R.drawable.potato, R.drawable.onion, R.drawable.peas };
	public static int[] arrvegetablesounds = { R.raw.carrot, R.raw.tomato, R.raw.potato, R.raw.onion, R.raw.peas };

	// Entry i of Set2 is the opposite of entry i of Set1.
	public static int[] arrOppositesSet1 = { R.drawable.big, R.drawable.hot, R.drawable.up, R.drawable.open, R.drawable.full };
	public static int[] arrOppositesSet2 = { R.drawable.small, R.drawable.cold, R.drawable.down, R.drawable.closed, R.drawable.empty };
	public static int[] arrOppositesSet1Sounds = { R.raw.big, R.raw.hot, R.raw.up, R.raw.open, R.raw.full };
	public static int[] arroppositesSet2Sounds = { R.raw.small, R.raw.cold, R.raw.down, R.raw.closed, R.raw.empty };
}
