/*
 * Fetches pages and form responses from the drugstore web through HTTPHelper and extracts data
 * from the HTML with regular expressions. Getters download a page or post a form and return the
 * body as text. The matching parse methods take that text and return arrays, strings or flags, or
 * null when the expected markup is absent. Coupon and flyer parsing also store static data in
 * ContainerCoupon and ContainerFlyer before building their instances. Shops come instead from a
 * bundled XML asset and go straight into the database through DBManager.
 */
package cz.nordevio.tetadrugstore.parser;

import android.content.Context;
import android.util.Log;

import cz.nordevio.tetadrugstore.container.ContainerCoupon;
import cz.nordevio.tetadrugstore.container.ContainerFlyer;
import cz.nordevio.tetadrugstore.container.ContainerShopThumb;
import cz.nordevio.tetadrugstore.core.DBManager;
import cz.nordevio.tetadrugstore.core.HTTPHelper;
import cz.nordevio.tetadrugstore.core.ParamsManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Stahování a parsování dat z webu
 * @family cz.nordevio.tetadrugstore.parser
 * 
 */
public class WebParser {

	/**
	 * Both base addresses read the same "teta.server" system property, so setting it points
	 * old-server and main-server URLs at one host; unset, each keeps its own default.
	 */
	private static final String tetaBaseOldServer 		= System.getProperty("teta.server", "https://www.old-server.example"),
								tetaBase 	  			= System.getProperty("teta.server", "https://www.main-server.example"),
								shopDetailBaseURL     	= tetaBase + "/prodejny-detail/",
								loginURL    	  		= tetaBaseOldServer + "/nedari-se-vam-prihlasit-do-web-konta.html",
								accountCheckingURL 		= tetaBaseOldServer+  "/klubove-kupony.html?action=check_webkonto&f_card_number=",
								accountActivationURL    = tetaBase+ "/aktivovat-web-konto-prihlaseni.html",
								actionFlyerBaseURL   	= tetaBaseOldServer + "/letakove-akce.html",
								forgottenPasswordURL  	= tetaBaseOldServer + "/zapomenute-heslo.html";

	public static final String dummyCouponImagesURL  	= tetaBaseOldServer + "/klubove-kupony.html";

	private static WebParser mEntity 			= null;
	private static XmlPullParserFactory mParserFactory  = null;

	/**
	 * The single instance is created lazily on the first call and reused afterwards.
	 */
	public static WebParser get(){ return mEntity != null ? mEntity : (mEntity = new WebParser()); }

	private XmlPullParser getParser(Reader r)
						  throws XmlPullParserException{

		// The namespace-aware factory is built once and shared by every parser this class creates.
		if(mParserFactory == null){
			mParserFactory = XmlPullParserFactory.newInstance();
			mParserFactory.setNamespaceAware(true);		
		}

		XmlPullParser out = mParserFactory.newPullParser();
		out.setInput(r);

		return out;
	}

	private String getStringResponse(String urlStr)
			throws ParseException,
				   ClientProtocolException,
				   IOException{

		return EntityUtils.toString(HTTPHelper.getEntity()
											  .getResponse(new HttpGet(urlStr))
											  .getEntity(),
									"UTF-8");
	}

	public byte[] getByteResponse(String urlStr)
				  throws ClientProtocolException,
						 IOException{

		return EntityUtils.toByteArray(HTTPHelper.getEntity()
								 								 .getResponse(new HttpGet(urlStr))
								 								 .getEntity());
	}

	public String getLoginResponse(String username, String password)
				  throws ClientProtocolException,
						 IOException{

		HttpPost post = new HttpPost(loginURL);
		List<NameValuePair> params = new ArrayList<NameValuePair>(2);

		params.add(new BasicNameValuePair("module"			, "member"  	   			    ));
		params.add(new BasicNameValuePair("action"  		, "login"		  			    ));
		params.add(new BasicNameValuePair("redirect"		, "klubove-kupony.html" 	    ));
		params.add(new BasicNameValuePair("user_name"		, username 		  			    ));
		params.add(new BasicNameValuePair("user_password"	, password         			    ));

		post.setEntity(new UrlEncodedFormEntity(params , HTTP.UTF_8));

		HttpResponse response = HTTPHelper.getEntity().getResponse(post);
		// Only the first digit of the status code is checked, so any 4xx or 5xx is logged; the
		// body is returned either way.
		char statusCodeFirstChar = String.valueOf(response.getStatusLine().getStatusCode()).charAt(0);

		if (statusCodeFirstChar == '4' || statusCodeFirstChar == '5')
			Log.v("PARSER","getLoginResponse: " + response.getStatusLine().getReasonPhrase());

		return EntityUtils.toString(response.getEntity(), "UTF-8");
	}

	public String getAlternativeLoginResponse(String cardNum, String userName, String userSurname)
				  throws ClientProtocolException,
						 IOException{

		HttpPost post = new HttpPost(forgottenPasswordURL);
		List<NameValuePair> params = new ArrayList<NameValuePair>(2);
		params.add(new BasicNameValuePair("module"          , "member"              ));
		params.add(new BasicNameValuePair("action"          , "cardlogin"           ));
		params.add(new BasicNameValuePair("redirect"        , "klubove-kupony.html" ));
		params.add(new BasicNameValuePair("card_ean"        , cardNum                ));
		params.add(new BasicNameValuePair("user_name"       , userName              ));
		params.add(new BasicNameValuePair("user_surname"    , userSurname           ));

		post.setEntity(new UrlEncodedFormEntity(params , HTTP.UTF_8));

		HttpResponse response = HTTPHelper.getEntity().getResponse(post);

		return EntityUtils.toString(response.getEntity(), "UTF-8");
	}

	/**@NONUI
	 * Ověření úspěšného přihlášení podle titulku stránky
	 * @param src => Vstupní string odpovědi HttpHelperu
	 * @return boolean => True, pokud jsme přihlášeni
	 * */
	public boolean checkLoginSucceded(String src){
		// Success is judged only by the page title containing the coupon heading, since the login
		// redirects to the coupon page.
		Matcher c = Pattern.compile("<title>.*?Klubové kupóny.*?</title>", Pattern.DOTALL).matcher(src);
		return c.find();
	}

	public String[] parseCouponsPreview(String asyncCheckURL)
							   throws ParseException,
								      ClientProtocolException,
								      IOException{

		// Collects the src of every img tag that carries a style attribute, in page order.
		Matcher m = Pattern.compile("<img\\s+style=\"\\S+\"\\s+src=\"(\\S+)\">")
								   .matcher(getStringResponse(asyncCheckURL));

		List<String> out = new ArrayList<String>();

		while(m.find()) out.add(m.group(1));

		return out.toArray(new String[out.size()]);
	}

	public ContainerCoupon[] parseCoupons(String src){

		// The shared coupon info is set before any coupon is built; it may be null when the info
		// block is missing.
		ContainerCoupon.setCouponInfo(parseCouponsInfo(src));

		List<ContainerCoupon> out     = new ArrayList<ContainerCoupon>();
		// Splitting at the end marker of each coupons block turns block position into a group
		// number. With two blocks, coupons in the first get 1, those in the second get 2, and any
		// text after the last marker forms a third segment.
		String[]			  coupons = src.split("</div><!-- /.coupons -->");
		Matcher 			  m;

		// Group 1 is the id suffix of the label, group 2 the image source that directly follows
		// it.
		Pattern coupon = Pattern.compile("<label for=\"coupon_file_(\\w*?)\"><img src=\"(.*?)\"",
										 Pattern.DOTALL);

		for(int i = 0; i < coupons.length; i ++){
			m = coupon.matcher(coupons[i]);
			while(m.find())out.add(new ContainerCoupon(m.group(1), m.group(2), i + 1));
		}

		return out.toArray(new ContainerCoupon[out.size()]);
	}

	private String parseCouponsInfo(String src){

		// The lazy prefix skips the first action heading, so the capture starts at its paragraph
		// and runs to the clr span.
		Matcher info = Pattern.compile("<h3 id=\"action.*?<p>(.*?)<span class=\"clr",
									   Pattern.DOTALL)
							  .matcher(src);

		if(!info.find()) return null;

		String out = info.group(1);
		// Whitespace is collapsed before paragraph starts become blank lines; in the reverse order
		// the inserted newlines would be flattened to spaces.
		out = out.replaceAll("</p>","");
		out = out.replaceAll("\\s+", " ");
		out = out.replaceAll("<p>", "\n\n");
		// Later numbered headings become markers, e.g. <h3 id="action_2">2)</h3> becomes a blank
		// line, a tab and "2*".
		out = out.replaceAll("<h3 id=\"action_\\d+\">(\\d+)\\)</h3>","\n\n\t$1*");

		// The first heading was consumed by the pattern, so its "1*" marker is added here by hand.
		return "\t1*" + "\n" + out;
	}

	public String[] parseCouponDummyImages(){

		String src;
		Matcher img;

		// Any download failure yields null rather than an exception.
		try{ src = getStringResponse(dummyCouponImagesURL); }

		catch(Exception e){ return null; }

		// Takes the image sources that follow the first two coupon_file labels; with fewer than
		// two, the result is null.
		img = Pattern.compile("<label for=\"coupon_file.*?<img src=\"(.*?)\".*?<label for=\"coupon_file.*?<img src=\"(.*?)\"",
							  Pattern.DOTALL)
					 .matcher(src);

		return img.find() ? (new String[]{img.group(1), img.group(2)}) : null;
	}

	/** @NONUI
	 * Parsování prodejen z xml aktiv a jejich uložení do databáze
	 * @param c => Context
	 * */
	public void parseAssetShops(Context c){

		String[] data   	  = new String[11];
		// The tag names are interned so the == comparisons below compare the same string
		// instances.
		String   tagName 	  = "".intern(),
				 initRowName  = "Row".intern(),
				 initCellName = "Data".intern();
		// Index of the cell within the current row; each finished cell advances it.
		int      pos      	  = 0;

		// The asset stream is closed by try-with-resources even when parsing fails.
		try (InputStream is = c.getAssets().open("shops.xml")) {
			XmlPullParser p = getParser(new InputStreamReader(is));

			while(p.getEventType()!= XmlPullParser.END_DOCUMENT){
				switch(p.getEventType()){
					case XmlPullParser.START_TAG: tagName = p.getName().intern();break;
					case XmlPullParser.END_TAG:
						tagName = p.getName().intern();
						// Konec buňky posune index, konec řádku uloží prodejnu
						if(tagName == initCellName) pos++;
						if(tagName ==initRowName){
							// Column 10 holds column 4 with its diacritics removed.
							data[10] = ParamsManager.removeDiacritics(data[4]);
							DBManager.from(c).insert(new ContainerShopThumb(data));
							// Resets the cell index so the next row fills the array from column 0.
							pos = 0;
						}
					break;
					// Text is stored only while the last tag seen is a cell.
					case XmlPullParser.TEXT	: if(tagName == initCellName)data[pos] = p.getText();break;
					default:break;
				}
				// Advances the parser; the loop stops when END_DOCUMENT is reached.
				p.next();
			}
		}
		catch(Exception e){e.printStackTrace();}
	}

	/** @NONUI
	 * Stažení stránky s detailem prodejny
	 * @param ico => IČO prodejny
	 * @param code => Kód prodejny
	 * @return HTML detailu prodejny
	 * */
	public String getShopDetail(String ico, String code)
						 throws ParseException,
								ClientProtocolException,
								IOException{

		// The page name is built as ico-code.html; span blocks of class "false", together with the
		// line break after them, are removed before the HTML is returned.
		return getStringResponse(shopDetailBaseURL + ico + "-" + code + ".html")
				.replaceAll("<span class=\"false\">.+</span>\\s*<br\\s*/>", "");
	}

	/**
	 * Parsování telefonního čísla z detailu prodejny
	 * @param html => HTML detailu prodejny
	 * @return String => Telefonní číslo bez mezer, nebo null
	 * */
	public String parseShopPhoneNumber(String html){

		Matcher m = Pattern.compile("Telefon:(.*?)<",Pattern.DOTALL).matcher(html);
		// Takes the text between "Telefon:" and the next tag and removes the spaces, so " 123 456
		// 789<" gives "123456789".
		return !m.find() ? null: m.group(1).replaceAll(" ","");
	}

	/**
	 * Non asynchronní implementace parseru Akcí
	 * @family cz.nordevio.tetadrugstore.parser
	 * @param withActionImages => Zda načíst i URL obrázků akcí
	 *
	 * */
	public ContainerFlyer[] parseActionFlyers(boolean withActionImages){

		ContainerFlyer[] flyers;
		try{

			String src = getStringResponse(actionFlyerBaseURL);

			// Image URLs are fetched and stored first, which costs one more request to the main
			// page.
			if(withActionImages) ContainerFlyer.setActionImageURLs(parseActionImageURLs());

			// Group 1 is the block between the heading end and the validity paragraph, searched
			// again for the info text; group 2 is the validity text.
			Matcher m = Pattern.compile("<div class=\"letak.*?/h2>(.*?)<p class=\"valid\">(.*?)</p>",
										Pattern.DOTALL)
							   .matcher(src);

			Pattern p = Pattern.compile("<p class=\"info\">(.*?)</p>", Pattern.DOTALL);
			Matcher infoMatcher;
			String line;

			List<ContainerFlyer> flyerList = new ArrayList<ContainerFlyer>();

			while(m.find()){
				infoMatcher = p.matcher(m.group(1));
				// Anchor tags in the info paragraph are removed and their text is kept; without an
				// info paragraph the flyer gets null.
				line = infoMatcher.find()
					 ? infoMatcher.group(1).replaceAll("<a.*\">", "").replaceAll("</a>", "")
					 : null;
				flyerList.add(new ContainerFlyer(line, m.group(2)));
			}

			flyers = flyerList.toArray(new ContainerFlyer[flyerList.size()]);
		}
		catch(Exception e){e.printStackTrace(); flyers = null;}

		return flyers;
	}

	/**@NONUI
	 * Načtení URL obrázků akcí z hlavní stránky
	 * @return String[] => Absolutní URL obrázků akcí
	 * */
	private String[] parseActionImageURLs(){

		String src = "";

		// On failure src stays empty, so the result is an empty array rather than null.
		try{src = getStringResponse(tetaBase);}
		catch(Exception e){ e.printStackTrace(); }

		Matcher urlmatcher = Pattern.compile("class=\"flash\"><img src=\"(.*?)\"", Pattern.DOTALL)
									.matcher(src);

		List<String> out = new ArrayList<String>();
		while(urlmatcher.find()) out.add(tetaBase + urlmatcher.group(1));
		return out.toArray(new String[out.size()]);
	}

	/**
	 * Ověření aktivace účtu; odpověď obsahující "color:red" znamená neaktivní účet
	 * @param cardNum => Číslo věrnostní karty
	 * @return boolean => True, pokud je účet aktivní; při chybě False
	 * */
	public boolean checkAccountActivation(String cardNum){

		String chekResponse;

		try{
			chekResponse = getStringResponse(accountCheckingURL + cardNum);
		}catch(Exception e){return false;}

		// A response without the red-styled warning is taken as active.
		return !chekResponse.contains("color:red");
	}

	/**
	 * Vygenerování aktivačního requestu a získání parsovatelné odpovědi
	 * @param cardNum => Základní číslo věrnostní karty
	 * @param cardName => Křestní jméno majitele karty
	 * @param cardSurname => Příjmení majitele karty
	 * @param cardEmail => Kontaktní email uživatele karty
	 * @param cardPassword => Heslo nově vytvářeného uživatelského účtu
	 * @return String => Čitelná odpověď
	 * */
	public String  getActivationResponse(String  cardNum,
										 String  cardName,
										 String  cardSurname,
										 String  cardEmail,
										 String  cardPassword)
				   throws ParseException,
						  IOException{

		HttpPost post = new HttpPost(accountActivationURL);
		List<NameValuePair> params = new ArrayList<NameValuePair>(8);

		params.add(new BasicNameValuePair("module"		  , "aktivace"         ));
		params.add(new BasicNameValuePair("action"        , "verify"           ));
		params.add(new BasicNameValuePair("f_card_number" , cardNum            ));
		params.add(new BasicNameValuePair("f_name" 		  , cardName           ));
		params.add(new BasicNameValuePair("f_surname"     , cardSurname        ));
		params.add(new BasicNameValuePair("f_email"       , cardEmail          ));
		params.add(new BasicNameValuePair("f_new_pass"    , cardPassword       ));
		// The password is sent as both the new password and its confirmation.
		params.add(new BasicNameValuePair("f_new_pass2"   , cardPassword       ));
		params.add(new BasicNameValuePair("f_change_data" , "on"               ));

		post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

		HttpResponse response = HTTPHelper.getEntity().getResponse(post);

		// Non-breaking-space entities become plain spaces so that parseActivationResponse returns
		// readable text.
		return EntityUtils.toString(response.getEntity(), HTTP.UTF_8)
								 .replaceAll("&nbsp;", " ");
	}

	public String[] parseActivationResponse(String response){
		Matcher m =
			Pattern.compile("<div id=\"rcol\".*?<h1>(.*?)</h1>.*?<h2>(.*?)</h2>",
				           Pattern.DOTALL)
			       .matcher(response);

		// Returns heading, subheading and "+" when the page shows the yes.gif image, otherwise
		// "-"; null when the headings are not found.
		return !m.find()? null:
			   new String[]{ m.group(1),
			   				 m.group(2),
			   				 response.contains("/yes.gif")? ("+"):("-") };
	}

	public String requestToGenerateNewPassword(String email)
			   throws ClientProtocolException,
			   		  IOException{

		String src = getNewPasswordResponse(email);

		Matcher m = Pattern.compile("<div class=\"error\"><p>(.*?)</p></div>",
									Pattern.DOTALL)
						   .matcher(src);

		// The error paragraph's text is returned with its strong tags removed; null means no error
		// block was found.
		return !m.find() ? null: m.group(1).replaceAll("<strong>","")
										   .replaceAll("</strong>","");
	}

	private String getNewPasswordResponse(String email)
				   throws ClientProtocolException,
						  IOException{

		// Posts to the same address as getAlternativeLoginResponse, with only an email field.
		HttpPost post =
			new HttpPost(forgottenPasswordURL);

		List<NameValuePair> params =
			new ArrayList<NameValuePair>(1);

		params.add(new BasicNameValuePair("email",
										  email));

		post.setEntity(new UrlEncodedFormEntity(params,
												HTTP.UTF_8));

		return EntityUtils.toString(HTTPHelper.getEntity()
				.getResponse(post).getEntity(),
				HTTP.UTF_8);
   }
}
