/*
 * Builds the province list as SAX events arrive, holding the open province and city in fields.
 * startElement creates a model when its element opens. endElement adds a city to its province and
 * a province to the list when they close, so only closed elements are collected. Districts go
 * straight into the current city as they open.
 */
package com.Symevia.activity.xmlService;

import com.Symevia.activity.entity.CityModel;
import com.Symevia.activity.entity.DistrictModel;
import com.Symevia.activity.entity.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX 解析省市区数据（assets/province_data.xml）：
 * province(name) 下有 city(name)，city 下有 district(name, zipcode)，按文件顺序收集
 */
public class XmlParserHandler extends DefaultHandler {

	/**
	 * Filled during one parse; using the handler for a second document appends to this same list.
	 */
	private List<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();
	private ProvinceModel provinceModel;
	private CityModel cityModel;

	public List<ProvinceModel> getDataList() {
		return provinceList;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Matching uses qName, the prefixed name; localName is not checked.
		if (qName.equals("province")) {
			provinceModel = new ProvinceModel();
			provinceModel.setName(attributes.getValue("name"));
			provinceModel.setCityList(new ArrayList<CityModel>());
		} else if (qName.equals("city")) {
			cityModel = new CityModel();
			cityModel.setName(attributes.getValue("name"));
			cityModel.setDistrictList(new ArrayList<DistrictModel>());
		} else if (qName.equals("district")) {
			// Depends on district elements sitting inside a city: cityModel is null until the
			// first city opens, and later districts go to the most recent city.
			cityModel.getDistrictList().add(new DistrictModel(attributes.getValue("name"), attributes.getValue("zipcode")));
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (qName.equals("city")) {
			provinceModel.getCityList().add(cityModel);
		} else if (qName.equals("province")) {
			provinceList.add(provinceModel);
		}
	}
}
