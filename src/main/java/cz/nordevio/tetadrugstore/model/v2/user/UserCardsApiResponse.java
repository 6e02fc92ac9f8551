/*
 * Binds a list of UserCard as the payload type of the shared BaseApiResponse wrapper.
 */
package cz.nordevio.tetadrugstore.model.v2.user;

import cz.nordevio.tetadrugstore.model.v2.BaseApiResponse;

import java.util.List;

public class UserCardsApiResponse extends BaseApiResponse<List<UserCard>> {
}
