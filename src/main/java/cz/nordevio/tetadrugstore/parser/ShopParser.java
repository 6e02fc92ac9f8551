package cz.nordevio.tetadrugstore.parser;

import cz.nordevio.tetadrugstore.container.ContainerShopThumb;
import cz.nordevio.tetadrugstore.core.ParamsManager;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parsování prodejen z plain textu
 * @family cz.nordevio.tetadrugstore.parser
 * 
 */
public class ShopParser {

	// Načtení prodejen z CSV textu
	public ContainerShopThumb[] parseShopThumb(Reader reader)
								   throws IOException{

		// Předpříprava CSVParseru jehož retrieve policka budou uložena do ContaineruShopThumb
		CSVParser				p		 = new CSVParser(reader, 11);
		// Znaky odstraňované ze souřadnic
		Pattern					cord	 = Pattern.compile("\u00b0|'|\\.|\\\\");
		List<ContainerShopThumb>lst 	 = new ArrayList<ContainerShopThumb>();
		String[]				data;				   
		Matcher					m;

		try {
			while((data = p.next()) != null){						
				// Odstranění znaků °, ', . a \ ze souřadnic
				m = cord.matcher(data[7]);

				// Parsovani souradnic do jednotlivych lokantu obou ze dvojic
				String[] loc = Pattern.compile(" ").split(m.replaceAll(""), 2);
				// Osetreni proti indexaci prazdneho pole mezerou pri stringu bez ni		
				if(loc.length == 2){
					data[8] = Float.toString(convertCoords(loc[0]));
					data[9] = Float.toString(convertCoords(loc[1]));
				}

				else {
					data[9] = "0";
					data[8] = "0";
				}

				data[10] = ParamsManager.removeDiacritics(data[4]);
				lst.add(new ContainerShopThumb(data));
			}
		} finally {
			p.close();
		}

		return lst.toArray(new ContainerShopThumb[lst.size()]);
	}

	// Přepočet souřadnice na stupně; jižní a západní polokoule dávají zápornou hodnotu
	private float convertCoords(String in){

		while(in.length() < 11) in = "0" + in;

		// stupně, minuty, sekundy a setiny sekundy, za nimi písmeno polokoule
		int  deg = Integer.parseInt(in.substring(0, 4)),
		     min = Integer.parseInt(in.substring(4, 6)),
		     sec = Integer.parseInt(in.substring(6, 8)),
		     sub = Integer.parseInt(in.substring(8, 10));
		char hem = in.charAt(10);

		float value = deg + min / 60f + sec / 3600f + sub / 360000f;

		return (hem == 'S' || hem == 'W' ? -1f : 1f) * value;
	}

	public void parseContacts(Reader reader)
				  throws IOException{}

	public void parseServices(Reader reader)
				  throws IOException{}

	public void parseWorkingHours(Reader reader)
				  throws IOException{}
}
