/*
 * Shows the team's challenge screen: a title, then a titled box with a short description and a
 * table of the teams that can be challenged. Only one instance is cached, and it is tied to one
 * main panel. getInstance rebuilds the panel whenever a different main panel is passed. The table
 * model is filled once, at construction, from that main panel's report, where the team's code
 * selects its championship, and from the challenge orders in its order file.
 */
package briviro.gui.client.team.panels.tactic;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import lefebvre.tools.graphics.table.EnhancedTable;

import briviro.gui.client.UbClient;
import briviro.gui.client.graphics.AmountTableCellRenderer;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.orders.ChallengeOrdersIF;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.graphics.UbComponentsFactory;
import briviro.xml.competitions.XmlChampionshipIF;

	public class TeamChallengesPanel extends TeamActionPanel {
	
		public static final String ID="TeamChallengesPanel";
		/**
		 * This holds one panel for the whole class, not one per main panel. Passing another main
		 * panel replaces it, and the old panel is dropped.
		 */
		private static TeamChallengesPanel _instance;
	
		/**
		 * Only the first call for a main panel builds the panel. Later calls with it only replace
		 * the back target, so the table stays bound to that main panel's report and order
		 * file.
		 */
		public static final TeamChallengesPanel getInstance(TeamMainPanel mainPanel,TeamActionPanel lastPane) {
		
			// The main panels are compared by identity, so a distinct main panel always causes a
			// rebuild.
			if (_instance!=null && _instance._mainPanel == mainPanel) {

				_instance._lastPane=lastPane;
				return _instance;
		
			} else
				_instance=new TeamChallengesPanel(mainPanel,lastPane);
			
			return _instance;

		}
		
		private TeamChallengesPanel(TeamMainPanel mainPanel,TeamActionPanel lastPane) {
	
			super(mainPanel,lastPane);
		
			initLayout();
		
		}
		
		private void initLayout() {
	
			GridBagLayout gridbag=new GridBagLayout();
			GridBagConstraints c=new GridBagConstraints();
			
			setLayout(gridbag);
		
			// on affiche le header
			c.fill=GridBagConstraints.BOTH;
			// REMAINDER puts each added component on its own row, and weightx 1 lets every row
			// span the full width.
			c.gridwidth=GridBagConstraints.REMAINDER;
			c.weightx=1.0D;
			
			TeamActionPanel.createTitlePanel(this,UbClient.LOCALES.getString("team.Challenges"),gridbag,c);
		
			// on affiche la liste des equipes qui peut etre challengee
			JPanel pane=buildChallengeableListPanel();
			// The list keeps its preferred height, and the glue below it, with weighty 1, takes
			// all spare vertical space, so the content stays at the top.
			c.weighty=0.0D;
			gridbag.setConstraints(pane,c);
			add(pane);
				
			// glue inferieure (qui occupe toute la place)
			Component glue=Box.createGlue();
			c.weighty=1.0D;
			gridbag.setConstraints(glue,c);
			add(glue);
			
		}
		
	
		private JPanel buildChallengeableListPanel() {
			
			JPanel pane=UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("tactic.ChallengeTeams")); 
			
			GridBagLayout gridbag=new GridBagLayout();
			GridBagConstraints c=new GridBagConstraints();
		
			pane.setLayout(gridbag);
			c.fill=GridBagConstraints.BOTH;
		
			Component glue;
			JLabel label;
			Component strut;
			
			glue=Box.createGlue();
			// The left glue (column 0) and the right glue (column 2) each have weight 50 and span
			// all three rows. Spare width therefore splits evenly between them, and column 1 stays
			// centred.
			c.weightx=50;
			c.weighty=100;
			c.gridx=0;
			c.gridy=0;
			c.gridwidth=1;
			c.gridheight=3;
			gridbag.setConstraints(glue,c);
			pane.add(glue);
		
			glue=Box.createGlue();
			c.weightx=50;
			c.weighty=100;
			c.gridx=2;
			c.gridy=0;
			c.gridwidth=GridBagConstraints.REMAINDER;
			c.gridheight=3;
			gridbag.setConstraints(glue,c);
			pane.add(glue);
		
			label=new JLabel(UbClient.LOCALES.getString("tactic.ChallengeDesc"));
			c.weightx=0;
			c.weighty=0;
			c.gridx=1;
			c.gridy=0;
			c.gridwidth=1;
			c.gridheight=1;
			gridbag.setConstraints(label,c);
			pane.add(label);
				
			// This puts a 10-pixel gap between the description and the table.
			strut=Box.createVerticalStrut(10);
			c.weightx=0;
			c.weighty=0;
			c.gridx=1;
			c.gridy=1;
			c.gridwidth=1;
			c.gridheight=1;
			gridbag.setConstraints(strut,c);
			pane.add(strut);
			
			
			int code=_mainPanel.getReport().getTeam().getCode();
			XmlChampionshipIF championship=_mainPanel.getReport().getCompetitions().getXmlChampionshipForTeam(code);
		
			ChallengeOrdersIF orders=_mainPanel.getOrderFile().getChallengeOrders();
			
			ChallengesTableModel model=new ChallengesTableModel(_mainPanel.getReport(),championship,orders);
			EnhancedTable table=new EnhancedTable(model);
			// The same count is used for both the minimum and the maximum line setting of the
			// table.
			int lines=6;
			table.setMinimumLines(lines);
			table.setMaximumLines(lines);
			table.setDefaultRenderer(Integer.class,new AmountTableCellRenderer());
			JScrollPane spane=new JScrollPane(table);
			c.weightx=0;
			// Weighty 100 on this row lets the scroll pane take the box's spare height, while the
			// label row and strut row keep weight 0.
			c.weighty=100;
			c.gridx=1;
			c.gridy=2;
			c.gridwidth=1;
			c.gridheight=1;
			gridbag.setConstraints(spane,c);
			pane.add(spane);
	
			
			return pane;
			
		}
	
	}
