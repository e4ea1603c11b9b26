/*
 * Same shape as BoardDomainResponse, a list of BoardItem.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

public class BoradLeaderResponse extends BoardDomainResponse {
}
