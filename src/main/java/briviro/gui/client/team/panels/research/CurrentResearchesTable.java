/*
 * Shows the current researches in a table, formatting the total and weekly amount columns and
 * letting the weekly amount be edited as an integer.
 */
package briviro.gui.client.team.panels.research;

import javax.swing.DefaultCellEditor;

import lefebvre.tools.graphics.IntegerTextField;
import lefebvre.tools.graphics.table.EnhancedTable;

import briviro.gui.client.graphics.AmountTableCellRenderer;

/**
 * Current researches table.
 */
public class CurrentResearchesTable extends EnhancedTable {
    /**
     * Constructor.
     * @param model The table model
     */
    public CurrentResearchesTable(CurrentResearchesTableModel model) {
        super(model);
        _model = model;
        //colums layout
        this.getColumnModel().getColumn(2).setCellRenderer(new AmountTableCellRenderer());
        this.getColumnModel().getColumn(3).setCellRenderer(new AmountTableCellRenderer());
        
        //Amount editor
        DefaultCellEditor editor = new DefaultCellEditor(new IntegerTextField());
        // The editor only opens while the model allows edits (before day 11); the model then
        // cancels the research on 0 and starts it for a positive amount.
        this.getColumnModel().getColumn(3).setCellEditor(editor);

    }

    /** Table model. */
    private CurrentResearchesTableModel _model;

}
