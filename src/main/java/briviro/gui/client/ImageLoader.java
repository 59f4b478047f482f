package briviro.gui.client;

import java.awt.Color;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;
import java.awt.image.VolatileImage;
import java.io.IOException;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.JPanel;

import briviro.GameConstants;

/**
 * Loads images used by the client. Adds also for images their colours filter.
 */
public class ImageLoader extends RGBImageFilter {

    /** The briviro icon */
    private static final String UB_ICON = "briviro50.gif";
    /** The briviro logo */
    private static final String UB_LOGO = "briviro_logo.jpg";
    private static Image _ubIcon;
    private static Image _ubLogo;
    /** The star icon */
    private static final String STAR_ICON = "star.gif";
    private static Image _starIcon;
    /** The button images */
    private static final String BUTTON_BASE = "button_base.gif";
    private static final String BUTTON_PRESSED = "button_pressed.gif";
    private static final String BUTTON_DISABLED = "button_disabled.gif";
    private static Image _buttonBase;
    private static Image _buttonPressed;
    private static Image _buttonDisabled;
    /** The back and next button images */
    private static final String BTN_BACK = "back.gif";
    private static final String BTN_BACKPRE = "back_pre.gif";
    private static final String BTN_NEXT = "next.gif";
    private static final String BTN_NEXTPRE = "next_pre.gif";
    private static Image _btnBack;
    private static Image _btnNext;
    private static Image _btnBackPressed;
    private static Image _btnNextPressed;
    /** The message icons */
    private static final String MSG_WARNING = "ico_warning.gif";
    private static final String MSG_INFO = "ico_info.gif";
    private static final String MSG_ERROR = "ico_error.gif";
    // [warning, info, error]
    private static Image[] _msgIcons;
	
    /**
     * Constructor
     * @param team the team colour, or <code>null</code> if no change
     * @see java.awt.image.RGBImageFilter#RGBImageFilter() 
     */
    protected ImageLoader(Color team) {
      // filterRGB reads only the pixel value, never x or y. That lets the palette entries of
      // indexed images such as the GIFs be filtered once instead of filtering every pixel.
      canFilterIndexColorModel = true;
      if (team == null) {
        // -1 is the "no change" value tested in filterRGB. Opaque white also has getRGB() == -1,
        // so a white team colour behaves exactly like null.
        _teamRGB = -1;
      } else {
        _teamRGB = team.getRGB();
      }
    }
    
    public int filterRGB(int x, int y, int rgb) {
      // OR-ing in 0xFF000000 forces full alpha, so a marker pixel matches whatever alpha it has in
      // the source. Opaque white 0xFFFFFFFF keeps its RGB but drops its alpha, giving 0x00FFFFFF,
      // which is fully transparent. Opaque red 0xFFFF0000 is handled by the team branch below.
      if ((rgb | 0xFF000000) == markerRGB_Tr) {
        // Drop the alpha to make the pixel transparent
        return 0x00FFFFFF & rgb;
      } else if ((rgb | 0xFF000000) == markerRGB_Team) {
        if (_teamRGB == -1) {
          return rgb;
        } else {
          // The team colour replaces the whole pixel, alpha included, so a translucent team Color
          // gives translucent marker pixels.
          return _teamRGB;
        }
      } else {
        return rgb;
      }
    }
	
    /**
	 * Loads the briviro related images into the memory.
	 * Creates also the filters for the colours objects on a panel.
	 */
	protected static final void loadImages() {
	    // The image media tracker to monitor the loading
	    MediaTracker tracker = new MediaTracker(new JPanel());		
		// This must run before any getter or getPlayerImages is used. Until then every image field
		// is null, and getPlayerImages would fail on getSource(). All images share tracker id 0,
		// so the single waitForAll at the end blocks until each one has finished loading or
		// failed.
		Toolkit kit = Toolkit.getDefaultToolkit();
		// Icon
		_ubIcon = kit.getImage(ClassLoader.getSystemResource("pics/" + UB_ICON));
		tracker.addImage(_ubIcon, 0);
		// Logo
		_ubLogo = kit.getImage(ClassLoader.getSystemResource("pics/" + UB_LOGO));
		tracker.addImage(_ubLogo, 0);
		// Star
		_starIcon = kit.getImage(ClassLoader.getSystemResource("pics/" + STAR_ICON));
		tracker.addImage(_starIcon, 0);
		// Button images
		_buttonBase = kit.getImage(ClassLoader.getSystemResource("pics/" + BUTTON_BASE));
		tracker.addImage(_buttonBase, 0);
		_buttonPressed = kit.getImage(ClassLoader.getSystemResource("pics/" + BUTTON_PRESSED));
		tracker.addImage(_buttonPressed, 0);
		_buttonDisabled = kit.getImage(ClassLoader.getSystemResource("pics/" + BUTTON_DISABLED));
		tracker.addImage(_buttonDisabled, 0);
		// Back and Next buttons
		_btnBack = kit.getImage(ClassLoader.getSystemResource("pics/" + BTN_BACK));
		tracker.addImage(_btnBack, 0);
		_btnNext = kit.getImage(ClassLoader.getSystemResource("pics/" + BTN_NEXT));
		tracker.addImage(_btnNext, 0);
        _btnBackPressed = kit.getImage(ClassLoader.getSystemResource("pics/" + BTN_BACKPRE));
        tracker.addImage(_btnBackPressed, 0);
        _btnNextPressed = kit.getImage(ClassLoader.getSystemResource("pics/" + BTN_NEXTPRE));
        tracker.addImage(_btnNextPressed, 0);
		// Message images
		_msgIcons = new Image[3];
		_msgIcons[0] = kit.getImage(ClassLoader.getSystemResource("pics/" + MSG_WARNING));
		tracker.addImage(_msgIcons[0], 0);
		_msgIcons[1] = kit.getImage(ClassLoader.getSystemResource("pics/" + MSG_INFO));
		tracker.addImage(_msgIcons[1], 0);
		_msgIcons[2] = kit.getImage(ClassLoader.getSystemResource("pics/" + MSG_ERROR));
		tracker.addImage(_msgIcons[2], 0);
		
		// Stadium stands
		_stadiumStandsImg = new Image[5][3];
		// The array is sized [5][3] to match STAND_IMAGES. getStadiumStandImage indexes it with a
		// STADIUM_* component and a STATUS_* status, so adding a stand or a status means growing
		// all of them together.
		for(int i = 0 ; i < STAND_IMAGES.length ; i++) {
		    for(int j = 0 ; j < STAND_IMAGES[i].length ; j++) {
		        _stadiumStandsImg[i][j] = kit.getImage(ClassLoader.getSystemResource("pics/" + STAND_IMAGES[i][j]));
		        tracker.addImage(_stadiumStandsImg[i][j], 0);		        
		    }
		}
		
		// Body images
		_bodyImg = new Image[GameConstants.PLAYER_LOCALIZATION_PLACES.length];
		// There is one body image per localization. BODY_IMAGES holds 9 names, so
		// GameConstants.PLAYER_LOCALIZATION_PLACES must not have more entries than that.
		for(int i = 0 ; i < GameConstants.PLAYER_LOCALIZATION_PLACES.length ; i++) {
		   _bodyImg[i] =  kit.getImage(ClassLoader.getSystemResource("pics/" + BODY_IMAGES[i]));
           tracker.addImage(_bodyImg[i], 0);
		}
		// Default body image
		_bodyDefImg = kit.getImage(ClassLoader.getSystemResource("pics/" + BODY_IMAGE));
		tracker.addImage(_bodyDefImg, 0);	
		
		// Transplants images
		_transplantsImg = new Image[GameConstants.PLAYER_LOCALIZATION_PLACES.length][2];
		for(int i = 0 ; i < GameConstants.PLAYER_LOCALIZATION_PLACES.length ; i++) {
		    // PLAYER_LOCALIZATION_PLACES[i] is the number of transplant images for localization i.
		    // It must not exceed 2, the inner array size, nor TRANS_IMAGES[i].length. Slots past
		    // that count stay null.
		    for(int j = 0 ; j < GameConstants.PLAYER_LOCALIZATION_PLACES[i] ; j++) {
		       _transplantsImg[i][j] =  kit.getImage(ClassLoader.getSystemResource("pics/" + TRANS_IMAGES[i][j]));
	           tracker.addImage(_transplantsImg[i][j], 0);
		    }
		}
	
		// The moving ball
		Image src = kit.getImage(ClassLoader.getSystemResource("pics/" + BALL_IMAGE));
        // A null team colour gives a filter that only turns white pixels transparent and leaves
        // red pixels unchanged.
        ImageProducer ip = new FilteredImageSource(src.getSource(), getFilter(null));
        _ballImg = Toolkit.getDefaultToolkit().createImage(ip);
        tracker.addImage(_ballImg, 0);					  

		// The moving player
		_standingLeftImg = kit.getImage(ClassLoader.getSystemResource("pics/" + STANDING_LEFT_IMAGE));			
		tracker.addImage(_standingLeftImg, 0);
		_standingRightImg = kit.getImage(ClassLoader.getSystemResource("pics/" + STANDING_RIGHT_IMAGE));			
		tracker.addImage(_standingRightImg, 0);	
		_standingBallLeftImg = kit.getImage(ClassLoader.getSystemResource("pics/" + STANDINGBALL_LEFT_IMAGE));			
		tracker.addImage(_standingBallLeftImg, 0);
		_standingBallRightImg = kit.getImage(ClassLoader.getSystemResource("pics/" + STANDINGBALL_RIGHT_IMAGE));			
		tracker.addImage(_standingBallRightImg, 0);	
		_fallenLeftImg = kit.getImage(ClassLoader.getSystemResource("pics/" + FALLEN_LEFT_IMAGE));			
		tracker.addImage(_fallenLeftImg, 0);
		_fallenRightImg = kit.getImage(ClassLoader.getSystemResource("pics/" + FALLEN_RIGHT_IMAGE));			
		tracker.addImage(_fallenRightImg, 0);	
        
	    // The field background
		_fieldBgImg = kit.getImage(ClassLoader.getSystemResource("pics/" + FIELD_BG_IMAGE));
		tracker.addImage(_fieldBgImg, 0);
	    // The field numbers
		_fieldNbImg = kit.getImage(ClassLoader.getSystemResource("pics/" + FIELD_NB_IMAGE));
		tracker.addImage(_fieldNbImg, 0);	
		
		// The map
		_briviroMap = kit.getImage(ClassLoader.getSystemResource("pics/" + BRIVIRO_MAP_IMAGE));
		tracker.addImage(_briviroMap, 0);
		
		// The map filters
		_filterAfCen = kit.getImage(ClassLoader.getSystemResource("pics/" + FILTER_AFCEN));
		tracker.addImage(_filterAfCen, 0);	
		_filterAfNor = kit.getImage(ClassLoader.getSystemResource("pics/" + FILTER_AFNOR));
		tracker.addImage(_filterAfNor, 0);	
        _filterAfSud = kit.getImage(ClassLoader.getSystemResource("pics/" + FILTER_AFSUD));
        tracker.addImage(_filterAfSud, 0); 
		_filterAmCen = kit.getImage(ClassLoader.getSystemResource("pics/" + FILTER_AMCEN));
		tracker.addImage(_filterAmCen, 0);	
		_filterAmNor = kit.getImage(ClassLoader.getSystemResource("pics/" + FILTER_AMNOR));
		tracker.addImage(_filterAmNor, 0);	
        _filterAmSud = kit.getImage(ClassLoader.getSystemResource("pics/" + FILTER_AMSUD));
        tracker.addImage(_filterAmSud, 0); 
		_filterAsCen = kit.getImage(ClassLoader.getSystemResource("pics/" + FILTER_ASCEN));
		tracker.addImage(_filterAsCen, 0);	
		_filterAsOri = kit.getImage(ClassLoader.getSystemResource("pics/" + FILTER_ASORI));
		tracker.addImage(_filterAsOri, 0);	
        _filterAsSuE = kit.getImage(ClassLoader.getSystemResource("pics/" + FILTER_ASSUE));
        tracker.addImage(_filterAsSuE, 0);
		_filterEuEst = kit.getImage(ClassLoader.getSystemResource("pics/" + FILTER_EUEST));
		tracker.addImage(_filterEuEst, 0);	
		_filterEuNor = kit.getImage(ClassLoader.getSystemResource("pics/" + FILTER_EUNOR));
		tracker.addImage(_filterEuNor, 0);	
        _filterEuOcc = kit.getImage(ClassLoader.getSystemResource("pics/" + FILTER_EUOCC));
        tracker.addImage(_filterEuOcc, 0);
		_filterMoyOr = kit.getImage(ClassLoader.getSystemResource("pics/" + FILTER_MOYOR));
		tracker.addImage(_filterMoyOr, 0);
        _filterOcean = kit.getImage(ClassLoader.getSystemResource("pics/" + FILTER_OCEAN));
        tracker.addImage(_filterOcean, 0); 
        
        // Mini-flags
        Image flag = kit.getImage(ClassLoader.getSystemResource("pics/miniflags/Default.gif"));
        tracker.addImage(flag, 0);
        // The default flag is cached here so that getMiniFlag has a fallback once loadImages has
        // run.
        _miniFlags.put("Default", flag);
		
		// An interrupt is ignored here, so loading may still be in progress when this returns.
		// getPlayerImages exits the program on the same event instead.
		try {
			// Init the loading
			tracker.waitForAll();
		} catch (InterruptedException e) {
		}
	}
	
	/**
	 * Returns the Briviro icon image.
	 * @return the <code>Image</code>.
	 */
	public static final Image getUbIcon() {
		return _ubIcon;
	}

	/**
	 * Returns the Briviro logo image.
	 * @return the <code>Image</code>.
	 */
	public static final Image getUbLogo() {
		return _ubLogo;
	}	
	
	/**
	 * Returns the star icon.
	 * @return the <code>Image</code>.
	 */
	public static final Image getStarIcon() {
		return _starIcon;
	}

    /**
     * Returns the button base image.
     * @return the <code>Image</code>.
     */
    public static Image getButtonBaseImage() {
        return _buttonBase;
    }
    
    /**
     * Returns the button pressed image.
     * @return the <code>Image</code>.
     */
    public static Image getButtonPressedImage() {
        return _buttonPressed;
    }
    
    /**
     * Returns the button disabled image.
     * @return the <code>Image</code>.
     */
    public static Image getButtonDisabledImage() {
        return _buttonDisabled;
    }
    
    /**
     * Returns the back button image.
     * @return the <code>Image</code>.
     */
    public static Image getBackBtnImage() {
        return _btnBack;
    }
    
    /**
     * Returns the back button pressed image.
     * @return the <code>Image</code>.
     */
    public static Image getBackPressedBtnImage() {
        return _btnBackPressed;
    }

    /**
     * Returns the next button image.
     * @return the <code>Image</code>.
     */
    public static Image getNextBtnImage() {
        return _btnNext;
    }
    
    /**
     * Returns the next button pressed image.
     * @return the <code>Image</code>.
     */
    public static Image getNextPressedBtnImage() {
        return _btnNextPressed;
    }
    
	/**
	 * Returns the message warning icon. 
	 * @return the <code>Image</code>.
	 */
	public static final Image getMsgWarning() {
		// Indexes follow the [warning, info, error] order filled in loadImages.
		return _msgIcons[0];
	}

    /**
     * Returns the message info icon. 
     * @return the <code>Image</code>.
     */
    public static final Image getMsgInfo() {
        return _msgIcons[1];
    }
    
    /**
     * Returns the message error icon. 
     * @return the <code>Image</code>.
     */
    public static final Image getMsgError() {
        return _msgIcons[2];
    }
    
    /** 
     * Returns the country mini-flag.
     * @param country the country name
     * @return the <code>Image</code>.
     */
    public static final Image getMiniFlag(String country) {
        // Flags are loaded lazily and cached by country name. A Hashtable rejects a null key, so a
        // null country throws.
        Image flag = (Image)_miniFlags.get(country);
        if (flag == null) {
            // This image is not passed to a tracker, so the first call for a country may return an
            // image that is still loading.
            URL url = ClassLoader.getSystemResource("pics/miniflags/" + country + ".gif");
            if (url != null) {
                flag = Toolkit.getDefaultToolkit().getImage(url);
                _miniFlags.put(country, flag);
            }
        }
        // The default is used for a country that has no flag file.
        if (flag == null) {
            flag = (Image)_miniFlags.get("Default");
        }

        return flag;
    }

	// Components stants
	public static final int STADIUM_FIELD = 0;
	public static final int STADIUM_NORTH = 1;
	public static final int STADIUM_SOUTH = 2;
	public static final int STADIUM_EAST = 3;
	public static final int STADIUM_WEST = 4;	
    
    // The images status
    public static final int STATUS_UNSELECTED = 0;
    public static final int STATUS_MOUSEOVER = 1;
    public static final int STATUS_SELECTED = 2;

    // The stadium stands images [component][status]
    private static Image[][] _stadiumStandsImg;
	
	/** 
     * Returns the stadium stand image.
     * @param component the component
     * @param status the image status
     * @return the <code>Image</code>.
     */
    public static final Image getStadiumStandImage(int component, int status) {
        // component is a STADIUM_* value (0 to 4) and status a STATUS_* value (0 to 2). Any other
        // value throws ArrayIndexOutOfBoundsException.
        return _stadiumStandsImg[component][status];
    }
	
	// [Component][status]
	private static final String[][] STAND_IMAGES = {
	        {"stadiumF_U.gif", "stadiumF_M.gif", "stadiumF_S.gif"},
	        {"stadiumN_U.gif", "stadiumN_M.gif", "stadiumN_S.gif"},
            {"stadiumS_U.gif", "stadiumS_M.gif", "stadiumS_S.gif"},
            {"stadiumE_U.gif", "stadiumE_M.gif", "stadiumE_S.gif"},
            {"stadiumW_U.gif", "stadiumW_M.gif", "stadiumW_S.gif"}};
		
	// The body images [localization]
    private static Image[] _bodyImg;
    // The default body image
    private static Image _bodyDefImg;
    // The transplants images [localization][number]
    private static Image[][] _transplantsImg;
    // The default body image file
    private static final String BODY_IMAGE = "body.jpg";
    
	/**
	 * Returns a body image.
	 * @param localization the localization, or -1 for the default body
	 * @return the <code>Image</code>.
	 */
	public static final Image getBodyImage(int localization) {
	    // -1 is the only negative value accepted. Other negatives reach the array and throw.
	    if (localization == -1) { 
	        return _bodyDefImg;
	    } else {
	        return _bodyImg[localization];    
	    }		
	}	
	
    /**
     * Returns a transplant image.
     * @param localization the localization
     * @param index the transplant index, negative values use the first one
     * @return the <code>Image</code>.
     */	
	public static final Image getTransImage(int localization, int index) {
	    int mindex = index;
	    // Negative indexes fall back to the first transplant. An index the localization has no
	    // image for returns null or throws.
	    if (index < 0) {
	        mindex = 0;
	    }
	    return _transplantsImg[localization][mindex];
	}
	
	// The body images
	private static final String[] BODY_IMAGES = 
           {"body_0.jpg",
            "body_1.jpg",
            "body_2.jpg",
            "body_3.jpg",
            "body_4.jpg",
            "body_5.jpg",
            "body_6.jpg",
            "body_7.jpg",
            "body_8.jpg"};
	
	// transplants images [localization][number]
	private static final String[][] TRANS_IMAGES = {
	               {"trans_head.gif"},
	               {"trans_body.gif"},
                   {"trans_rightArm.gif", "trans_leftArm.gif"},
                   {"trans_rightHand.gif", "trans_leftHand.gif"},
                   {"trans_rightLeg.gif", "trans_leftLeg.gif"},
                   {"trans_rightFoot.gif", "trans_leftFoot.gif"},
                   {"trans_brain.gif"},
                   {"trans_leftEye.gif", "trans_rightEye.gif"},
                   {"trans_blood.gif"}};
    
    /** Transparency colour */
    private static final Color TRANSPARENT_COLOR = new Color(255,255,255);
    /** The colour to mark the body colour in image*/
    private static final Color TEAM_COLOR = new Color(255,0,0);
	
	/** The left standing player */
	private static final String STANDING_LEFT_IMAGE = "standing_left.png";
	/** The right standing player */
	private static final String STANDING_RIGHT_IMAGE = "standing_right.png";
	/** The left standing player with ball*/
	private static final String STANDINGBALL_LEFT_IMAGE = "standball_left.png";
	/** The right standing player with ball */
	private static final String STANDINGBALL_RIGHT_IMAGE = "standball_right.png";
    /** The fallen left player */
    private static final String FALLEN_LEFT_IMAGE = "fallen_left.png";
    /** The fallen right player */
    private static final String FALLEN_RIGHT_IMAGE = "fallen_right.png";
	/** The rolling ball */
	private static final String BALL_IMAGE = "ball.png";
    
    /** The field background */
    private static final String FIELD_BG_IMAGE = "field_base.jpg";
	
	/** The filed numbers */
	private static final String FIELD_NB_IMAGE = "field_num.gif";
	
	/** The briviro map */
	private static final String BRIVIRO_MAP_IMAGE = "briviro_map.jpg";
	
	/** The map filters */
	private static final String FILTER_AFCEN = "AfCen.gif";
	private static final String FILTER_AFNOR = "AfNor.gif";
	private static final String FILTER_AFSUD = "AfSud.gif";
	private static final String FILTER_AMCEN = "AmCen.gif";
	private static final String FILTER_AMNOR = "AmNor.gif";
	private static final String FILTER_AMSUD = "AmSud.gif";
	private static final String FILTER_ASCEN = "AsCen.gif";
	private static final String FILTER_ASORI = "AsOri.gif";
	private static final String FILTER_ASSUE = "AsSuE.gif";
	private static final String FILTER_EUEST = "EuEst.gif";
	private static final String FILTER_EUNOR = "EuNor.gif";
	private static final String FILTER_EUOCC = "EuOcc.gif";
	private static final String FILTER_MOYOR = "MoyOr.gif";
	private static final String FILTER_OCEAN = "Ocean.gif";
    
	private static Image _ballImg;
		
	private static Image _standingLeftImg;
	private static Image _standingRightImg;
    private static Image _standingBallLeftImg;
    private static Image _standingBallRightImg;
    private static Image _fallenLeftImg;
    private static Image _fallenRightImg;
	
	private static Image _fieldBgImg;
	private static Image _fieldNbImg;
    private static Image _briviroMap;
	
	private static Image _filterAfCen;
	private static Image _filterAfNor;
    private static Image _filterAfSud;
	private static Image _filterAmCen;
	private static Image _filterAmNor;
    private static Image _filterAmSud;
    private static Image _filterAsCen;
    private static Image _filterAsOri;
    private static Image _filterAsSuE;
	private static Image _filterEuEst;
	private static Image _filterEuNor;
	private static Image _filterEuOcc;
	private static Image _filterMoyOr;
    private static Image _filterOcean;

	/**
	 * Returns the players images in array
	 * @param color the team colour
	 * @param attacking if <code>true</code> use the left facing images
	 * @return the <code>Array</code>.
	 */	
	public static Image[] getPlayerImages(Color color, boolean attacking) {
	    // Each call builds three new images filtered with the team colour. The array order is
	    // [standing, standing with ball, fallen].
	    MediaTracker tracker = new MediaTracker(new JPanel());			  
        Image[] plImages = new Image[3];
        
        ImageProducer ip;
        // attacking selects the left-facing sources; otherwise the right-facing ones are used.
        if (attacking) {
            ip = new FilteredImageSource(_standingLeftImg.getSource(), getFilter(color));
        } else {
            ip = new FilteredImageSource(_standingRightImg.getSource(), getFilter(color));
        }
        plImages[0] = Toolkit.getDefaultToolkit().createImage(ip);
        tracker.addImage(plImages[0], 0);
        
        if (attacking) {
            ip = new FilteredImageSource(_standingBallLeftImg.getSource(), getFilter(color));
        } else {
            ip = new FilteredImageSource(_standingBallRightImg.getSource(), getFilter(color));
        }
        plImages[1] = Toolkit.getDefaultToolkit().createImage(ip);
        tracker.addImage(plImages[1], 0);
        
        if (attacking) {
            ip = new FilteredImageSource(_fallenLeftImg.getSource(), getFilter(color));
        } else {
            ip = new FilteredImageSource(_fallenRightImg.getSource(), getFilter(color));
        }
        plImages[2] = Toolkit.getDefaultToolkit().createImage(ip);
        tracker.addImage(plImages[2], 0);

        // The wait ensures callers receive fully filtered images. An interrupt ends the JVM with
        // status -1.
        try {
            // Init the loading
            tracker.waitForAll();
        } catch (InterruptedException e) {
            System.exit(-1);
        }

        return plImages;	    
	}
	
	/** The mini-flags */
	private static Hashtable _miniFlags = new Hashtable();
	
	/**
	 * Returns the face image. If it doesn't exist returns a new 
	 * volatile image. 
	 * @param pane the dummy pane to wait for the image
	 * @param kind the face kind
	 * @param number the face number
	 * @return the <code>Image</code>.
	 */
	public static Image getFaceImage(JPanel pane, String kind, String number) {
	    Image face;
	    // getSystemResource returns null when the face file is missing. Calling openConnection on
	    // that null throws the NullPointerException caught below, which is how a missing face is
	    // detected.
	    URL reference = ClassLoader.getSystemResource("pics/faces/" + kind + "/" + number + ".jpg");
	    try {
            reference.openConnection();
        } catch (IOException ex) {   
            // An I/O failure is only logged, and loading continues from the same resource.
            ex.printStackTrace();
        } catch (NullPointerException ex) {
            // A missing face gets a blank 175x225 image. createVolatileImage returns null when the
            // pane is not displayable.
            VolatileImage vImg = pane.createVolatileImage(175, 225);            
            return vImg;
        }
	    // The caller's pane serves as the tracker component, so the face is fully loaded before it
	    // is returned.
	    MediaTracker tracker = new MediaTracker(pane);
        Toolkit kit = Toolkit.getDefaultToolkit();
	    face = kit.getImage(ClassLoader.getSystemResource("pics/faces/" + kind + "/" + number + ".jpg"));	        	        
	    if (face != null) {
	        tracker.addImage(face, 0);
	    }
	    try {
            // Init the loading
            tracker.waitForAll();
        } catch (InterruptedException e) {
        }
		return face;
	} 
	
	
	/**
	 * Returns the map filter image depending on player area zone.
	 * @param color the team colour
     * @param areaZone the area zone
	 * @return the <code>Image</code>.
	 */	
    public static Image getAreaZoneImage(Color color, int areaZone) {
        Image img = null;
        // Zones 1 to 14 map to the same images as in getMapFilter, and the two mappings must be
        // kept in step. Any other zone returns null.
        if (areaZone == 1 ) {          
            img = _filterAmSud;
        } else if (areaZone == 2 ) {          
            img = _filterAmCen;
        }  else if (areaZone == 3 ) {          
            img = _filterAmNor;
        }  else if (areaZone == 4 ) {          
            img = _filterEuOcc;
        }  else if (areaZone == 5 ) {          
            img = _filterEuNor;
        }  else if (areaZone == 6 ) {          
            img = _filterEuEst;
        }  else if (areaZone == 7 ) {          
            img = _filterAfSud;
        }  else if (areaZone == 8 ) {          
            img = _filterAfCen;
        }  else if (areaZone == 9 ) {          
            img = _filterAfNor;            
        }  else if (areaZone == 10) {          
            img = _filterMoyOr;
        }  else if (areaZone == 11) {          
            img = _filterAsCen;
        }  else if (areaZone == 12) {          
            img = _filterAsSuE;
        }  else if (areaZone == 13) {          
            img = _filterAsOri;
        }  else if (areaZone == 14) {          
            img = _filterOcean;            
        }
        return img;
    }
	
	/** 
	 * Returns the rolling ball image.
	 * @return the <code>Image</code>.
	 */
	public static Image getBallImage() {
	    return _ballImg;
	}
    
    /** 
     * Returns the filed background image.
     * @return the <code>Image</code>.
     */
    public static Image getFieldBgImage() {
        return _fieldBgImg;
    }
	
	/** 
	 * Returns the filed numbers image.
	 * @return the <code>Image</code>.
	 */
	public static Image getFieldNbImage() {
		return _fieldNbImg;
	}

    /**
     * Returns the briviro map.
     * @return the <code>Image</code>.
     */
    public static Image getBriviroMap() {
        return _briviroMap;
    }
	
	/**
     * Returns the map filter image depending on the area zone. 
     * @param areaZone the area zone
     * @return the <code>Image</code>.
     */
    public static Image getMapFilter(int areaZone) {
        Image filterImg = null;
        // Zone numbers run from 1 to 14. Unmatched values leave filterImg null.
        switch(areaZone) {
            case 1 : filterImg = _filterAmSud;
                break;
            case 2 : filterImg = _filterAmCen;
                break;
            case 3 : filterImg = _filterAmNor;
                break;
            case 4 : filterImg = _filterEuOcc;
                break;
            case 5 : filterImg = _filterEuNor;
                break;
            case 6 : filterImg = _filterEuEst;
                break;
            case 7 : filterImg = _filterAfSud;
                break;
            case 8 : filterImg = _filterAfCen;
                break;
            case 9 : filterImg = _filterAfNor;
                break;
            case 10: filterImg = _filterMoyOr;
                break;
            case 11: filterImg = _filterAsCen;
                break;
            case 12: filterImg = _filterAsSuE;
                break;
            case 13: filterImg = _filterAsOri;
                break;
            case 14: filterImg = _filterOcean;
                break;
        }
        return filterImg;
    }

    /****** Image filter section *********/
    
    /**The RGB transparent marker colour */
    private static int markerRGB_Tr = TRANSPARENT_COLOR.getRGB() | 0xFF000000;
    /** The RGB team marker colour */
    private int markerRGB_Team = TEAM_COLOR.getRGB() | 0xFF000000;
    
    /** The team colour RGB */
    private int _teamRGB;
    
    /**
     * Returns an ImageFilter which filters all pixels either
     * solid white or solid team, in-favour of solid transparent
     * or solid team colour, respectively.<br>
     * 
     * @param  teamColor 
     *         The team colour, or <code>null</code> if no change
     * @return The image filter for the team.
     */
    private static ImageFilter getFilter(Color teamColor) {
        // A new filter instance is created on each call because each one carries its own team
        // colour.
        return new ImageLoader(teamColor);
    }

}
