package briviro.xml;

/**
 * This interface defines the training type selected by a player. 
 */
public interface XmlPlayerTrainingIF
{
	/** Tag for player training */
	public static final String TAG = "xmlPlayerTraining";	

	/**
	 * Set the type of training.
	 * @param training new type of training
	 */
	public void setTraining(String training);

	/**
	 * Get the type of training. 
	 * @return the type of training
	 */
	public String getTraining();

}
