package briviro;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * A stadium build's cost and duration: new places are split into categories of 3000 places
 * (5000 on a grand stand) counted from the stand's current size; each further category costs
 * three times as much per place and takes one more week per 500 places.
 */
class StadiumCalculationsTest
{
    @Test
    void costGrowsByCategoryAndFollowsThePriceFactor()
    {
        // Grand stand of 4000 + 3000: 1000 places at 11.25 and 2000 at 33.75.
        assertEquals(78750, StadiumCalculations.getBuildingPrice(true, 4000, 3000, 1.0));
        assertEquals(63000, StadiumCalculations.getBuildingPrice(true, 4000, 3000, 0.8));
        // A third category costs 101.25 a place.
        assertEquals(33750 + 101250 + 101250, StadiumCalculations.getBuildingPrice(false, 0, 7000, 1.0));
    }

    @Test
    void durationGrowsByCategoryWithAtLeastTwoWeeks()
    {
        assertEquals(2 + 8, StadiumCalculations.getBuildingDuration(true, 4000, 3000, 1.0));
        assertEquals(15, StadiumCalculations.getBuildingDuration(true, 4000, 3000, 1.5));
        assertEquals(2, StadiumCalculations.getBuildingDuration(false, 0, 100, 1.0));
    }
}
