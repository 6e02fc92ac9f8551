package cz.nordevio.tetadrugstore.model.response;

import r4.a_2;

public class ProductDetailData
{
	private String slug;

	public String getProductDetailUrl() {
		// A null slug makes the URL end in "null", because string concatenation prints null.
		return a_2.a() +"/eshop/katalog/" + slug;
	}
}
