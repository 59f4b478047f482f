/*
 * Base class for end-of-contract table models that own a row list. setData swaps in a new list and
 * fires a data-change event, so attached tables reload rows and row count.
 */
package briviro.gui.client.team.panels.transfers;

import java.util.ArrayList;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

abstract class EndOfContractAbstractTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel
{
    // Données.
    protected ArrayList m_list;
    
    // Construction.
    EndOfContractAbstractTableModel(ArrayList list)
    {
        m_list = list;
    }
    
    // Remplace les données du modèle.
    void setData(ArrayList list)
    {
        m_list = list;
        fireTableDataChanged();
    }
}
