/*
 * Wraps a Tactic built from the report's tactic orders and initialised from the report's team, and
 * hands store and load to it. It passes on the same constants table, so the key names match.
 */
package briviro.gui.client.team.orders;

import java.util.Properties;

import briviro.gui.client.team.orders.tactic.Tactic;
import briviro.xml.ZipXmlReport;

public class TacticOrders implements Storable,TacticOrdersIF
{
    private ZipXmlReport _report;
    private Tactic _tactic;

    protected TacticOrders(ZipXmlReport report)
    {
        _report = report;
        _tactic = new Tactic(report.getTacticOrders());
        _tactic.setTactic(_report.getTeam());
    }
    
    public void store(Properties out,Properties constants)
    {
        _tactic.write(out, constants);
    }

    public void load(Properties in,Properties constants)
    {
        _tactic.load(in, constants);
    }

    public Tactic getTactic(){return _tactic;}
}
