/*
 * A Runnable that performs an upload, closes the given message window once the upload ends, and
 * then tells the user in a dialog which of three outcomes occurred.
 */
package briviro.gui;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import lefebvre.tools.graphics.MessageWindow;
import lefebvre.tools.http.upload.UploadData;

public class UploadThread implements Runnable
{
	private MessageWindow _window;
	private JFrame _parent;
	private UploadData _upload;

	private String _successDialogTitle;
	private String _successDialogMessage;
	private String _failureDialogTitle;
	private String _failureDialogMessage;
	private String _connectionDialogTitle;
	private String _connectionDialogMessage;
	
	public UploadThread( UploadData upload, JFrame parent, MessageWindow window, String successDialogTitle, String successDialogMessage, String failureDialogTitle, String failureDialogMessage, String connectionDialogTitle, String connectionDialogMessage )
	{
		_upload = upload;
		_parent = parent;
		_window = window;

		_successDialogTitle = successDialogTitle;
		_successDialogMessage = successDialogMessage;
		_failureDialogTitle = failureDialogTitle;
		_failureDialogMessage = failureDialogMessage;
		_connectionDialogTitle = connectionDialogTitle;
		_connectionDialogMessage = connectionDialogMessage;
	}
	
	public void run()
	{
		// Upload des fichiers
		boolean ok = false;
		// ok holds the result of execute, and error records that it threw. Any exception, whatever
		// its cause, counts as a connection error.
		boolean error = false;
		try
		{
			ok = _upload.execute();
		}
		catch ( Exception e )
		{
			error = true;
		}
		// The window is closed before the result dialog appears, whether the upload succeeded, was
		// refused or failed.
		_window.dispose();
		
		// Affichage du résultat de l'upload (succès, refus ou erreur de connexion)
		if ( !error )
		{
			// A false result without an exception shows the failure message; a thrown exception
			// shows the connection message instead.
			if ( ok )
			{
				JOptionPane.showMessageDialog( _parent, _successDialogMessage, _successDialogTitle, JOptionPane.INFORMATION_MESSAGE );
			}
			else
			{
				JOptionPane.showMessageDialog( _parent, _failureDialogMessage, _failureDialogTitle, JOptionPane.INFORMATION_MESSAGE );
			}
		}
		else
		{
			JOptionPane.showMessageDialog( _parent, _connectionDialogMessage, _connectionDialogTitle, JOptionPane.INFORMATION_MESSAGE );
		} 
	}
}
