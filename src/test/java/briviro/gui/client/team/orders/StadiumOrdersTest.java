package briviro.gui.client.team.orders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import briviro.StadiumCalculations;
import briviro.xml.SampleReports;
import briviro.xml.ZipXmlReport;
import briviro.xml.team.XmlStadiumIF;

/**
 * A stadium build order's limits: it is clipped to 3500 places on a stand, 6500 on a grand
 * stand, half as much again with CONMET1, and refused on a stand whose works are running.
 */
class StadiumOrdersTest
{
    private static final int NORTH = 1, SOUTH = 2, EAST = 3, WEST = 4;

    @Test
    void buildOrdersAreClippedToTheStandLimitsAndRefusedDuringWorks() throws Exception
    {
        ZipXmlReport report = new ZipXmlReport(SampleReports.zip(SampleReports.TEAM, ".ubt"));
        report.load(null);
        XmlStadiumIF stadium = report.getTeam().getXmlStadium();
        StadiumOrders orders = new StadiumOrders(report);

        orders.startBuildPlaces(WEST, 5000);
        assertEquals(1000, orders.getNumberOfPlacesToBuild(WEST));
        assertEquals(3500, stadium.getXmlStadiumStand("west").getFutureCapacity());
        assertEquals(StadiumCalculations.getBuildingDuration(false, 2500, 1000, 1.0),
            stadium.getXmlStadiumStand("west").getWorkDuration());

        orders.startBuildPlaces(NORTH, 5000);
        assertEquals(1500, orders.getNumberOfPlacesToBuild(NORTH));

        orders.startBuildPlaces(SOUTH, 100);
        assertFalse(orders.hasBuildOrder(SOUTH));

        report.getResearch().getNewXmlTechnologyFound().setCode("CONMET1");
        orders.startBuildPlaces(EAST, 5000);
        assertEquals(5250 - 3000, orders.getNumberOfPlacesToBuild(EAST));
    }
}
