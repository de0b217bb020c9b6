/*
 * Reads the province, city and district tree from the province_data.xml asset with a SAX parser
 * and turns it into name lookups for subclasses. loadProvinceData first stores the first province,
 * its first city and that city's first district and zipcode as defaults, then walks every level to
 * fill provinceNames and three maps keyed by name. Subclasses must call it before reading these
 * fields; until then provinceNames is null and the maps are empty.
 */
package com.Symevia.activity.activity;

import android.content.res.AssetManager;

import com.Symevia.activity.entity.CityModel;
import com.Symevia.activity.entity.DistrictModel;
import com.Symevia.activity.entity.ProvinceModel;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.xmlService.XmlParserHandler;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class BaseActivity extends BaseAct {
	protected String provinceName ;
	protected String cityName;
	/**
	 * districtName and zipcode start empty while provinceName and cityName start null, until
	 * loadProvinceData sets them.
	 */
	protected String districtName  = "";
	protected String zipcode = "";
	protected String[] provinceNames;
	/**
	 * cityMap maps a province name to its city names in file order, districtMap a city name to its
	 * district names, zipcodeMap a district name to its zipcode.
	 */
	protected Map<String, String[]> cityMap = new HashMap<String, String[]>();
	protected Map<String, String[]> districtMap = new HashMap<String, String[]>();
	protected Map<String, String> zipcodeMap = new HashMap<String, String>();

	protected void loadProvinceData() {
		AssetManager asset = getAssets();
		try {
			InputStream input = asset.open("province_data.xml");
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser parser = spf.newSAXParser();
			XmlParserHandler handler = new XmlParserHandler();
			parser.parse(input, handler);
			input.close();
			List<ProvinceModel> provinceList = handler.getDataList();
			if (provinceList != null && !provinceList.isEmpty()) {
				provinceName = provinceList.get(0).getName();
				List<CityModel> cityList = provinceList.get(0).getCityList();
				if (cityList != null && !cityList.isEmpty()) {
					cityName = cityList.get(0).getName();
					List<DistrictModel> districtList = cityList.get(0).getDistrictList();
					if (!districtList.isEmpty()) {
						districtName = districtList.get(0).getName();
						zipcode = districtList.get(0).getZipcode();
					}
				}
			}

			// The maps are keyed by name, so a name that appears twice keeps only the entry
			// written last; two districts of the same name in different cities leave the later
			// zipcode.
			provinceNames = new String[provinceList.size()];
			for (int i = 0; i < provinceList.size(); i++) {
				provinceNames[i] = provinceList.get(i).getName();
				List<CityModel> cityList = provinceList.get(i).getCityList();
				String[] cityNames = new String[cityList.size()];
				for (int j = 0; j < cityList.size(); j++) {
					cityNames[j] = cityList.get(j).getName();
					List<DistrictModel> districtList = cityList.get(j).getDistrictList();
					String[] distrinctNameArray = new String[districtList.size()];
					DistrictModel[] distrinctArray = new DistrictModel[districtList.size()];
					for (int k = 0; k < districtList.size(); k++) {
						DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(), districtList.get(k).getZipcode());
						zipcodeMap.put(districtList.get(k).getName(), districtList.get(k).getZipcode());
						distrinctArray[k] = districtModel;
						distrinctNameArray[k] = districtModel.getName();
					}
					districtMap.put(cityNames[j], distrinctNameArray);
				}
				cityMap.put(provinceList.get(i).getName(), cityNames);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
