/*
 * Shows the team composition screen: a title, then a scrollable composition table. The table is
 * built from the report's team and research data and from the main panel's order file. One cached
 * instance is reused only for the same main panel, and the table data is bound at construction.
 */
package briviro.gui.client.team.panels.tactic;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.xml.team.XmlTeamIF;

	public class TeamTacticCompositionPanel extends TeamActionPanel {
	
		public static final String ID="TeamTacticCompositionPanel";
		private static TeamTacticCompositionPanel _instance;
		private XmlTeamIF _team;
	
		/**
		 * Only the first call for a main panel builds the panel. Later calls with it only replace
		 * the back target.
		 */
		public static final TeamTacticCompositionPanel getInstance(TeamMainPanel mainPanel,TeamActionPanel lastPane) {
		
			if (_instance!=null && _instance._mainPanel == mainPanel) {
				_instance._lastPane=lastPane;
				return _instance;
			}
		
			else _instance=new TeamTacticCompositionPanel(mainPanel,lastPane);
			
			return _instance;

		}
		
		private TeamTacticCompositionPanel(TeamMainPanel mainPanel,TeamActionPanel lastPane) {
	
			super(mainPanel,lastPane);
		
			// _team must be set before initLayout runs, because buildCompositionPanel passes it to
			// the table model.
			_team=mainPanel.getReport().getTeam();
		
			initLayout();
		
		}
		
		private void initLayout() {
	
			GridBagLayout gridbag=new GridBagLayout();
			GridBagConstraints c=new GridBagConstraints();
			
			setLayout(gridbag);
		
			// on affiche le header
			c.fill=GridBagConstraints.BOTH;
			c.gridwidth=GridBagConstraints.REMAINDER;
			c.weightx=1.0D;
			
			TeamActionPanel.createTitlePanel(this,UbClient.LOCALES.getString("team.Composition"),gridbag,c);
		
			// on affiche la liste des joueurs composant l'equipe
			JPanel pane=buildCompositionPanel();
			// The title rows come first and the composition panel follows at its preferred height.
			// The glue after it, with weighty 1, takes the spare height.
			c.weighty=0.0D;
			gridbag.setConstraints(pane,c);
			add(pane);
				
			// glue inferieure (qui occupe toute la place)
			Component glue=Box.createGlue();
			c.weighty=1.0D;
			gridbag.setConstraints(glue,c);
			add(glue);
			
		}
		
	
		private JPanel buildCompositionPanel() {
			
			JPanel pane=new JPanel();
										
			GridBagLayout gridbag=new GridBagLayout();
			GridBagConstraints c=new GridBagConstraints();
		
			pane.setLayout(gridbag);
			c.fill=GridBagConstraints.BOTH;
			c.insets=new Insets(1,1,1,1);
			
			Component glue=Box.createGlue();
			c.weightx=1.0D;
			gridbag.setConstraints(glue,c);
			pane.add(glue);
			
			CompositionTableModel model=new CompositionTableModel(_team,_mainPanel.getOrderFile(),_mainPanel.getReport().getResearch());
			CompositionTable table=new CompositionTable(model);
			// The table's maximum-lines setting caps it at 19 lines.
			table.setMaximumLines(19);
			JScrollPane spane=new JScrollPane(table);
			// c.weightx is still 1.0 from the left glue, so the scroll pane shares spare width
			// equally with both glues instead of keeping its preferred width.
			gridbag.setConstraints(spane,c);
			pane.add(spane);
			
			glue=Box.createGlue();
			c.weightx=1.0D;
			gridbag.setConstraints(glue,c);
			pane.add(glue);
			
			return pane;
			
		}
	
	}
