/*
 * Collects the team's pending orders from nine order sections and saves them to, or restores them
 * from, a properties file. Key names are not written literally. Each one comes from the
 * OrderConstants resource, which is read once at construction, so the store and load of every
 * section look keys up through the same table. store writes a header naming the team, time and
 * host, then asks each section to add its entries. load hands the file to the sections only when
 * the team code and password match the loaded report, then notifies listeners. setFile must supply
 * a file before either call.
 */
package briviro.gui.client.team.orders;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.util.Calendar;
import java.util.Properties;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import briviro.GameTools;
import briviro.xml.ZipXmlReport;
import briviro.xml.team.XmlTeamIF;

public class OrdersFile
{
    private ZipXmlReport _report;
    private File _file;
    private static final String FILE_ORDERCONSTANTS = "resources/OrderConstants.ini";
    /**
     * Maps logical key names such as TEAMCODE to the actual property keys written in the orders
     * file.
     */
    private Properties _constants;

    private Vector _listeners;

    private MiscOrders _misc;
    private StadiumOrders _stadium;
    private ScoutOrders _scout;
    private ResearchOrders _research;
    private TacticOrders _tactic;
    private TransferOrders _transfer;
    private ChallengeOrders _challenges;
    private TransplantOrders _transplants;
    private TrainingOrders _training;

    /**
     * All sections share the same report, so their constructors read that report and some of their
     * methods change it directly. Constants load before anything else, and a missing resource ends
     * the process.
     */
    public OrdersFile(ZipXmlReport report)
    {
        _report = report;
        _file = null;
        loadConstants();
        _listeners = new Vector();
        _misc = new MiscOrders(_report);
        _stadium = new StadiumOrders(_report);
        _scout = new ScoutOrders(_report);
        _research = new ResearchOrders(_report);
        _tactic = new TacticOrders(_report);
        _transfer = new TransferOrders(_report);
        _challenges = new ChallengeOrders(_report);
        _transplants = new TransplantOrders(_report);
        _training = new TrainingOrders(_report);
    }

    public void store() throws IOException
    {
        Properties props = new Properties();
        props.put(_constants.getProperty("ORDERTYPE"),_constants.getProperty("TYPEORDERS"));
        props.put(_constants.getProperty("TEAMCODE"),_report.getTeam().getCode()+"");
        props.put(_constants.getProperty("TEAMPASSWORD"),_report.getTeam().getXmlManager().getPassword());
        // Records the save time as Date.toString text, which load never reads back.
        props.put(_constants.getProperty("DATETIME"),Calendar.getInstance().getTime().toString());

        // getLocalHost can throw UnknownHostException, which is an IOException, so store fails
        // before the file is opened.
        InetAddress localhost = InetAddress.getLocalHost();
        props.put(_constants.getProperty("HOSTNAME"),localhost.getHostName());
        props.put(_constants.getProperty("IPADDRESS"),localhost.getHostAddress());

        //Store info from order classes
        _misc.store(props,_constants);
        _stadium.store(props,_constants);
        _scout.store(props,_constants);
        _research.store(props,_constants);
        _tactic.store(props,_constants);
        _transfer.store(props,_constants);
        _challenges.store(props,_constants);
        _transplants.store(props,_constants);
        _training.store(props,_constants);
        // All properties are gathered before the file is opened, so an exception from a section
        // leaves the existing file as it was. FileOutputStream truncates the file once it is
        // opened.
        OutputStream out = new FileOutputStream(_file);
        try
        {
            props.store(out,"UbClient v1.702");
        }
        finally
        {
            out.close();
        }
    }
    
    /**
     * Returns true only when the file's team code and password match the current report. On a
     * mismatch no section changes and no event fires.
     */
    public boolean load() throws IOException
    {
        InputStream in = new FileInputStream(_file);
        Properties data = new Properties();
        try
        {
            data.load(in);
        }
        finally
        {
            in.close();
        }
        int code = GameTools.getIntFromString(data.getProperty(_constants.getProperty("TEAMCODE")));
        String password = data.getProperty(_constants.getProperty("TEAMPASSWORD"));
        XmlTeamIF team = _report.getTeam();
        // Both the team code and the manager password from the report must match the values read
        // from the file.
        if(team.getCode() == code && team.getXmlManager().getPassword().equals(password))
        {
            //Read orders from the properties file and store info into the GUI
            _misc.load(data,_constants);
            _stadium.load(data,_constants);
            _scout.load(data,_constants);
            _research.load(data,_constants);
            _tactic.load(data,_constants);
            _transfer.load(data,_constants);
            _challenges.load(data,_constants);
            _transplants.load(data,_constants);
            _training.load(data,_constants);
            // One event fires after all sections load, in addition to any events the sections fire
            // themselves.
            fireChangeEvent(new ChangeEvent(this));
            return true;
        }
        else return false;
    }

    public void setFile(File file)
    {
        _file = file;
    }

    public File getFile(){return _file;}
    
    /**
     * Reads through the system class loader, so the ini must be on the classpath under resources/.
     * On failure it prints a message and calls System.exit(1), stopping the whole application
     * instead of throwing.
     */
    private void loadConstants()
    {
        _constants = new Properties();
        try
        {
            InputStream file = ClassLoader.getSystemResourceAsStream(FILE_ORDERCONSTANTS);
            if(file == null) throw new IOException(FILE_ORDERCONSTANTS);
            _constants.load(file);
            file.close();
        }
        catch(IOException ex)
        {
            System.err.println(FILE_ORDERCONSTANTS+" not found");
            System.exit(1);
        }
    }

    public Properties getConstants(){return _constants;}

    public void addChangeListener(ChangeListener l){_listeners.add(l);}
    public void removeChangeListener(ChangeListener l){_listeners.remove(l);}
    /**
     * Listeners are called on the calling thread, in the order they were added.
     */
    void fireChangeEvent(ChangeEvent e)
    {
        for(int i=0;i<_listeners.size();i++)
            ((ChangeListener)_listeners.get(i)).stateChanged(e);
    }

    /**
     * These getters expose the sections only through their interfaces, so store and load remain
     * reachable only from this class.
     */
    public MiscOrdersIF getMiscOrders(){return _misc;}
    public StadiumOrdersIF getStadiumOrders(){return _stadium;}
    public ScoutOrdersIF getScoutOrders(){return _scout;}
    public ResearchOrdersIF getResearchOrders(){return _research;}
    public TacticOrdersIF getTacticOrders(){return _tactic;}
    public TransferOrdersIF getTransferOrders(){return _transfer;}
    public ChallengeOrdersIF getChallengeOrders(){return _challenges;}
    public TransplantOrdersIF getTransplantOrders(){return _transplants;}
    public TrainingOrdersIF getTrainingOrders(){return _training;}
}
