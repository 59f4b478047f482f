/*
 * Computes the price, build time and upkeep of stadium seats for a grandstand or a normal stand.
 * Seats are cut into consecutive blocks of 5000 for grandstands and 3000 otherwise. Block i,
 * counted from 0, weighs 3^(i+1) in cost and i+1 in time, so each later block is dearer. Building
 * counts only the seats that lie beyond the current size.
 */
package briviro;

import lefebvre.tools.collections.IntList;

/* Calculations for Stadium's update */
public class StadiumCalculations {
	private static final int GRANDSTAND_LIMIT = 5000;  
	private static final int NORMALSTAND_LIMIT = 3000;
	
	private static final IntList splitPlacesIntoCategories(boolean grandStand, int size)
	{
		int limit = 0;
		if (grandStand)
			limit = GRANDSTAND_LIMIT;
		else
			limit = NORMALSTAND_LIMIT;
		IntList categories = new IntList();
		int rest = size;
		
		// For example, 12000 grandstand seats give blocks of 5000, 5000 and 2000, and a size of 0
		// or less gives an empty list.
		while (rest > 0) {
			if (rest > limit) {
				categories.add(limit);
				rest -= limit;
			} else {
				categories.add(rest);
				rest = 0;
			}
		}
		return categories;
	}
	
	/* Gives price of building 'nbplaces' new places from actual size 'currentSize' */
	public static final int getBuildingPrice(boolean grandStand, int currentSize, int nbPlaces, double priceFactor)
	{
		IntList categories = getNewPlacesCategories(grandStand, currentSize, nbPlaces);
		double price = 0;
		
		for (int i = 0; i < categories.size(); ++i) {
			// Block 1 costs 7.5*9*0.5 = 33.75 per seat, so the 2000 seats in the example below
			// total 67500 before priceFactor is applied.
			price += 7.5 * Math.pow(3, i + 1) * 0.5 * (categories.item(i));
		}
		
		price = priceFactor * price;
		return (int)Math.ceil(price);
	}
	
	/* Return the number of week needed for building 'nbPlaces' new places */
	public static final int getBuildingDuration(boolean grandStand, int currentSize, int nbPlaces, double durationFactor)
	{
		IntList categories = getNewPlacesCategories(grandStand, currentSize, nbPlaces);
		double duration = 0;
		
		for (int i = 0; i < categories.size(); ++i) {
			duration += (i+1) * (categories.item(i)/500.);
		}
		
		duration = durationFactor * duration;
		// Every build lasts at least 2 weeks. Those same 2000 seats in block 1 take 2*2000/500 = 8
		// weeks.
		if (duration < 2.) {
			duration = 2.;
		}
		return (int)Math.ceil(duration);
	}
	
	private static final IntList getNewPlacesCategories(boolean grandStand, int currentSize, int nbPlaces)
	{
		IntList categories = splitPlacesIntoCategories(grandStand, currentSize + nbPlaces);
		int rest = currentSize;
		int index = 0;
		
		// Existing seats are removed starting from the first blocks. A grandstand of 6000 plus
		// 2000 new seats gives blocks of 5000 and 3000, which become 0 and 2000, so all the new
		// seats fall in block 1.
		while (rest > 0) {
			if (rest > categories.item(index)) {
				rest -= categories.item(index);
				categories.setElementAt(0, index);
			} else {
				categories.setElementAt(categories.item(index)-rest, index);
				rest = 0;
			}
			++index;
		}
		return categories;
	}
	
	/* return the cost of maintenance for a 'currentSize' sized stadium */
	public static final int getMaintenanceCost(boolean grandStand, int currentSize, boolean hasDiscount)
	{
		IntList categories = splitPlacesIntoCategories(grandStand, currentSize);
		double price = 0;
		
		for (int i = 0; i < categories.size(); ++i) {
			double factor = 1;
			if (hasDiscount)
				factor = 1 - 0.1*(i+1);
			price += 15*factor*Math.pow(3, i + 1)*0.5*((double)(categories.item(i)/50.));
		}
		
		return (int)Math.ceil(price);
	}
}
