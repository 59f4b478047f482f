/*
 * Static helpers shared across the game. One Random instance feeds every random method, so
 * setRandomSeed makes all later draws repeatable. The class also parses strings to ints leniently,
 * fills numbered placeholders, and parses and compares six-digit hex colors. Invalid numbers and
 * dice sizes fall back to 0, while invalid colors throw IllegalArgumentException.
 */
package briviro;

import java.awt.Color;
import java.util.Random;

import briviro.server.Debug;

/**
 * This class provide general methods we need
 */
public class GameTools 
{
	//Random values
	private static Random random = new Random();

	/**
	 * - Set random seed
	 */
	public static final void setRandomSeed(long seed)
	{
		random.setSeed(seed);
	}

	public static final long getRandomLong() 
	{
		return random.nextLong();
	}

	public static final double getRandomDouble()
	{
		return random.nextDouble();
	}
	
	//Throw dice: returns a value between 1 and 'faces', or 0 if 'faces' is invalid
	public static final int getRandomInt(int faces)
	{
		int res = 0;
		try {
			// nextInt throws when faces is 0 or less, which is caught and logged so that 0 is
			// returned. With faces 6 the result is 1 to 6.
			res = random.nextInt(faces)+1;
		}catch (IllegalArgumentException e) {Debug.println(e);}
		return res;
	}

	/**
	 * This is ten, the digit count of 2147483647; longer strings are rejected before any parsing.
	 */
	private final static int MAX_LENGTH = String.valueOf(Integer.MAX_VALUE).length();

	/**
	 * - Return the integer used in a String
	 * - Return 0 if invalid
	 */
	public static final int getIntFromString(String value)
	{
		int aux = 0;
		boolean num = true;
		if(value != null && value.length() <= MAX_LENGTH)
		{
			for(int i = 0; i < value.length(); ++i)
			{
				// A leading minus is the only non-digit allowed. The string "-" alone passes this
				// scan but parseInt fails on it, and "9999999999" fits the length but overflows;
				// both end as 0.
				if(!Character.isDigit(value.charAt(i)) && !(i == 0 && value.charAt(0) == '-'))
				{
					num = false;
				}
			}
			if(value.length() > 0 && num)
			{

				try{
					aux = Integer.parseInt(value);
				}catch(java.lang.NumberFormatException e){aux = 0;}
			}
		}
		return aux;
	}

	public static final String replaceParamsInComment(String comment, String[] params)
	{
		String aux = comment;
		for(int i = 0; i < params.length; ++i)
		{
			// Each marker %1, %2 and so on is taken as two characters, and only its first
			// occurrence is replaced, in order. For example, "%1 beat %2" with {"A","B"} gives "A
			// beat B". A parameter that contains a later marker gets that marker replaced too.
			int index = aux.indexOf(new StringBuffer("%").append(i+1).toString());
			if(index >= 0)
			{
				aux = new StringBuffer(aux.substring(0, index)).append(params[i])
				.append(aux.substring(index+2)).toString();
			}
		}
		return aux;
	}

	/**
	 * - Get the difference between two colors as a rating
	 */
	public static final int getColorsDistance(String color1, String color2)
	throws IllegalArgumentException
	{
		int distance = 0;
		if(color1 != null && color1.length() == 6)
		{
			if(color2 != null && color2.length() == 6)
			{
				int r1 = Integer.parseInt(color1.substring(0, 2), 16);
				int g1 = Integer.parseInt(color1.substring(2, 4), 16);
				int b1 = Integer.parseInt(color1.substring(4, 6), 16);
				int r2 = Integer.parseInt(color2.substring(0, 2), 16);
				int g2 = Integer.parseInt(color2.substring(2, 4), 16);
				int b2 = Integer.parseInt(color2.substring(4, 6), 16);
				// The result ranges from 0 to 765. Non-hex characters make parseInt throw
				// NumberFormatException, which is itself an IllegalArgumentException.
				distance = java.lang.Math.abs(r1 - r2) + java.lang.Math.abs(g1 - g2) + java.lang.Math.abs(b1 - b2);
			}
			else
			{
				throw new IllegalArgumentException(new StringBuffer("Color2 (").append(color2).append(") must be a valid color").toString());
			}
		}
		else
		{
			throw new IllegalArgumentException(new StringBuffer("Color1 (").append(color1).append(") must be a valid color").toString());
		}
		return distance;
	}

	/**
	 * - Get color object from RGB hex string
	 */
	public static final Color getColor(String color)
	{
		if(color != null && color.length() == 6)
		{
			int r = Integer.parseInt(color.substring(0, 2), 16);
			int g = Integer.parseInt(color.substring(2, 4), 16);
			int b = Integer.parseInt(color.substring(4, 6), 16);
			return new Color(r, g, b);
		}
		else
		{
			throw new IllegalArgumentException(new StringBuffer("Color (").append(color).append(") must be a valid color").toString());
		}
	}
}
