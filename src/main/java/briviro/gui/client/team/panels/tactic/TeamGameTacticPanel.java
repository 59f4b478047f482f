/*
 * Builds the strategy screen for the team's game tactic: a title between two 50-pixel gaps, then a
 * tabbed pane with four quarter-tactic tabs and a final penalties tab. The tactic comes from the
 * current main panel's order file when the panel is built, and each tab panel receives the
 * matching part of it. One instance is cached and reused only while the same main panel is passed
 * in.
 */
package briviro.gui.client.team.panels.tactic;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.orders.tactic.Tactic;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.graphics.UbComponentsFactory;
import briviro.xml.team.XmlTeamIF;

	public class TeamGameTacticPanel extends TeamActionPanel {
	
		public static final String ID="TeamGameTacticPanel";
		private static TeamGameTacticPanel _instance;
		private XmlTeamIF _team;
	
		/**
		 * Only the first call for a main panel builds the panel. Later calls with it just replace
		 * the back target, so the tabs keep editing that order file's tactic.
		 */
		public static final TeamGameTacticPanel getInstance(TeamMainPanel mainPanel,TeamActionPanel lastPane) {
		
			if (_instance!=null && _instance._mainPanel == mainPanel) {
				_instance._lastPane=lastPane;
				return _instance;
			}
		
			else _instance=new TeamGameTacticPanel(mainPanel,lastPane);
			
			return _instance;

		}
		
		private TeamGameTacticPanel(TeamMainPanel mainPanel,TeamActionPanel lastPane) {
	
			super(mainPanel,lastPane);
		
			_team=mainPanel.getReport().getTeam();
		
			initLayout();
		
		}
		
		private void initLayout() {
	
			GridBagLayout gridbag=new GridBagLayout();
			GridBagConstraints c=new GridBagConstraints();
			
			setLayout(gridbag);
		
			c.fill=GridBagConstraints.BOTH;
			c.gridwidth=GridBagConstraints.REMAINDER;
			c.weightx=1.0D;
		
			// Fixed 50-pixel struts sit above and below the title label. Weighty 0 keeps them at
			// that size, and the final glue takes the spare height.
			Component strut=Box.createVerticalStrut(50);
			c.weighty=0.00D;
			gridbag.setConstraints(strut,c);
			add(strut);
	
			JLabel label=UbComponentsFactory.createTitleLabel(UbClient.LOCALES.getString("team.Strategy"));
			c.weighty=0.00D;
			gridbag.setConstraints(label,c);
			add(label);	
	
			strut=Box.createVerticalStrut(50);
			c.weighty=0.00D;
			gridbag.setConstraints(strut,c);
			add(strut);
	
			JPanel pane=buildTacticPanel();
			c.weighty=0.0D;
			gridbag.setConstraints(pane,c);
			add(pane);
	
			Component glue=Box.createGlue();
			c.weighty=1.00D;
			gridbag.setConstraints(glue,c);
			add(glue);
	
		}
	
	
		private JPanel buildTacticPanel() {
			
			JPanel pane=new JPanel();
										
			GridBagLayout gridbag=new GridBagLayout();
			GridBagConstraints c=new GridBagConstraints();
		
			pane.setLayout(gridbag);
			c.fill=GridBagConstraints.BOTH;
			// Every cell of this row gets a 1-pixel inset.
			c.insets=new Insets(1,1,1,1);
			
			// The glue on each side has weightx 1 and the tab pane has weightx 0. Spare width is
			// split between the two glues, which centres the tabs at their preferred width.
			Component glue=Box.createGlue();
			c.weightx=1.0D;
			gridbag.setConstraints(glue,c);
			pane.add(glue);
			
			Tactic tactic=_mainPanel.getOrderFile().getTacticOrders().getTactic();
		
			JTabbedPane tpane=new JTabbedPane();
	
			// Quarter numbers start at 1, so index i requests quarter i+1. The tabs map quarter 1
			// to 1st attack, 2 to 1st defense, 3 to 2nd attack and 4 to 2nd defense.
			for (int i=0;i<4;i++) {
					
				// The title stays empty only if no branch below matches, and for i from 0 to 3 one
				// branch always does.
				String title="";				
				QuarterTacticPanel subpane=new QuarterTacticPanel(_mainPanel,tactic.getQuarterTactic(i+1));
	
				if (i==0) 			
					title=new StringBuffer(String.valueOf(UbClient.LOCALES.getString("tactic.1st"))).append(" ").append(UbClient.LOCALES.getString("tactic.Attack")).toString();
	
				if (i==1) 			
					title=new StringBuffer(String.valueOf(UbClient.LOCALES.getString("tactic.1st"))).append(" ").append(UbClient.LOCALES.getString("tactic.Defense")).toString();

				if (i==2) 			
					title=new StringBuffer(String.valueOf(UbClient.LOCALES.getString("tactic.2nd"))).append(" ").append(UbClient.LOCALES.getString("tactic.Attack")).toString();
		
				if (i==3) 			
					title=new StringBuffer(String.valueOf(UbClient.LOCALES.getString("tactic.2nd"))).append(" ").append(UbClient.LOCALES.getString("tactic.Defense")).toString();
				
				tpane.add(title,subpane);
				
			}
	
			// The penalties tab is added after the loop, so it is always the fifth tab, at index
			// 4.
			PenaltiesPanel subpane=new PenaltiesPanel(tactic.getPenaltiesTactic());
			tpane.add(UbClient.LOCALES.getString("tactic.Penalties"),subpane);
	
			c.weightx=0.0D;
			gridbag.setConstraints(tpane,c);
			pane.add(tpane);
													
			glue=Box.createGlue();
			c.weightx=1.0D;
			gridbag.setConstraints(glue,c);
			pane.add(glue);
			
			return pane;
			
		}
	
	}
