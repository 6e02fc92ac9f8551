/*
 * Enumerates fourteen row item kinds as bare constants, with no fields or behaviour attached.
 */
package cz.nordevio.tetadrugstore.model.enums;

public enum RowItemType
{
	BRANCHES,
	FLYERS,
	FLYER_ACTION,
	FLYER_PAPER,
	FLYER_TECHNICAL,
	FLYER_INSPIRATION,
	FLYER_HEALTH,
	DOCUMENTS,
	DOCUMENT_CONDITIONS,
	DOCUMENT_PERSONAL_DATA,
	CONTACTS,
	SCAN,
	FILTER_OTHERS_BRANDS,
	FILTER_OTHERS_VALID
}
