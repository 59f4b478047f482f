/*
 * Builds the match visualization screen: it lays out a single VisualizationPanel, creates a
 * GameSimulator that drives it, and gives both a GameData wrapped around the report received from
 * the previous screen. The panel and the simulator each register as field event listeners on the
 * visualization panel, so a button event reaches both; the simulator handles playback and PDF, and
 * this panel handles only the exit button. The report is kept so getParameters can hand it to the
 * next screen.
 */
package briviro.gui.client.game;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import briviro.gui.client.UbClient;
import briviro.gui.client.actions.NewScreenAction;
import briviro.gui.client.game.data.GameData;
import briviro.gui.client.game.graphics.VisualizationPanel;
import briviro.gui.client.panels.ActionPanel;
import briviro.xml.ZipXmlReport;

public class GameMainPanel extends ActionPanel implements FieldEventListener {

    public static final String ID = "GameMainPanel";
    
    private VisualizationPanel _mainPanel;
    
    private GameSimulatorIF _simulator;

    /** Instancja raportu */
    private ZipXmlReport m_report;
    
    private GameData _data;
    
    /** Konstruktor panelu głównego wizualizacji. */
    public GameMainPanel(ActionPanel lastPane) {
        super(lastPane);
        initLayout();
        // _simulator has no value at this point, so a new simulator is always created.
        // setVisualizator must run before setGameData, because setGameData immediately pushes
        // stadium and team data to the panel.
        if (_simulator == null) {
            _simulator = new GameSimulator();
            _simulator.setVisualizator(_mainPanel);
        }
        // tutaj zainicjować _data
        _data = new GameData();

        // Pobranie referencji do raportu z parametrów poprzedniego panelu
        m_report = (ZipXmlReport) lastPane.getParameters()[0];

        // Ustawienie tytułu głównego okna z uwzględnieniem nazwy pliku
        String title = UbClient.getVersionTitle(UbClient.LOCALES.getString("Title"));
        title += " - " + m_report.getFile().getName();
        UbClient.FRAME.setTitle(title);
        
        _data.setReport(m_report);
        _mainPanel.setGameData(_data);
        _simulator.setGameData(_data, m_report.getLogoTeam1(), m_report.getLogoTeam2());

        _mainPanel.setField(m_report.getField());
    }


    /** Inicjalizacja komponentów panelu. */
    private void initLayout() {
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        setLayout(gridbag);
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;        
        c.insets = new Insets(3, 3, 3, 3);
        // główny panel wizualizacji        
        _mainPanel = new VisualizationPanel();
        // The panel fills the whole cell and grows in both directions, with a 3-pixel margin.
        gridbag.setConstraints(_mainPanel, c);
        add(_mainPanel);
        _mainPanel.addFieldEventListener(this);
    }

    /**
     * Implementacja metody pobierania parametrów z dotychczasowego panelu.
     * @see briviro.gui.client.panels.ActionPanel#getParameters()
     */
    public Object[] getParameters() {
        Object[] params = new Object[1];
        params[0] = m_report;
        return params;
    }


    public void eventPerformed(FieldEvent evt) {
        if (evt.getType() == FieldEvent.EXIT_BUTTON_PRESSED) {
            // The exit button switches to PostGamePanel; the other event types are left to the
            // simulator.
            NewScreenAction.getAction("", "PostGamePanel", this).actionPerformed(null);
        }
    }

}
