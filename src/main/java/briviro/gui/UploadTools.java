package briviro.gui;

import lefebvre.tools.http.upload.UploadData;

public class UploadTools
{
	public static final String WEBSITE = "http://game.example/orders/";
	private static final String UPLOAD_SCRIPT = UploadTools.WEBSITE + "n_upload.php";

	/**
	 * Initialisation de la classe d'upload.
	 * @return les données d'upload prêtes à être envoyées
	 */
	public static final UploadData prepareUpload()
	{
		// Mise en service de l'upload
		UploadData upload = new UploadData( UPLOAD_SCRIPT );
		if ( !ClientConfiguration.getProxyServer().equals( "" ) )
		{
			UploadData.setProxyServer( ClientConfiguration.getProxyServer(), ClientConfiguration.getProxyPort() );
		}
		
		return upload;
	}
}
