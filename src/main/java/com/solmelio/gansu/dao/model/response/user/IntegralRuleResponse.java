/*
 * The same list of IntegralItem as the points detail answer.
 */
package com.solmelio.gansu.dao.model.response.user;

public class IntegralRuleResponse extends IntegralDetailBaseResponse {
}
