/*
 * Team commands hold the acting user, a case id and a function that rewrites that case's
 * name-to-role team map.
 */
package org.melletec.cmmn.actorapi.command.team

class CaseTeamCommand(val user: String, val caseInstanceId: String, val change: Map[String, String] => Map[String, String])

/**
 * Adding the pair replaces any role already stored for that name.
 */
class DeprecatedUpsert(caseOwner: String, caseInstanceId: String, member: (String, String)) extends CaseTeamCommand(caseOwner, caseInstanceId, _ + member)

package removemember {
  /**
   * Entries valued "role" are tenant roles, so removing a user leaves them in place.
   */
  class RemoveCaseTeamUser(caseMember: String, caseInstanceId: String, userId: String)
    extends CaseTeamCommand(caseMember, caseInstanceId, _.filterNot(m => m._1 == userId && m._2 != "role"))

  class RemoveCaseTeamTenantRole(caseMember: String, caseInstanceId: String, tenantRole: String)
    extends CaseTeamCommand(caseMember, caseInstanceId, _.filterNot(_ == tenantRole -> "role"))
}
