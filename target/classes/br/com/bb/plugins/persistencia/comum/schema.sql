-- Banco de dados do aplicativo (Microsoft Access, criado pelo UCanAccess).
-- Executado uma vez por ConexaoBancoDados.conectar() quando o arquivo .mdb não existe.
-- Formato: cada comando termina numa linha que contém apenas ";".
-- Linhas iniciadas por "--" são comentários (só fora dos textos dos comandos).
-- Tipos (UCanAccess): TEXT(n) texto, LONG inteiro de 32 bits, INTEGER inteiro de 16 bits,
-- BYTE inteiro pequeno, DOUBLE número com decimais, DATETIME data.

-- ===================== Tabelas comuns =====================

CREATE TABLE Plugin (
  codigoPlugin TEXT(3) NOT NULL,
  nomePlugin TEXT(30),
  textoDescricao TEXT(60),
  textoVersao TEXT(10),
  textoVersaoBancoDados TEXT(10),
  PRIMARY KEY (codigoPlugin)
)
;
CREATE TABLE UF (
  codigoUF TEXT(2) NOT NULL,
  textoDescricao TEXT(30),
  PRIMARY KEY (codigoUF)
)
;
CREATE TABLE Pessoa (
  codigoPessoa TEXT(7) NOT NULL,
  textoNome TEXT(60),
  textoEndereco TEXT(60),
  textoBairro TEXT(40),
  textoCidade TEXT(40),
  codigoCep TEXT(8),
  codigoUFFK TEXT(20),
  codigoTipoPessoaFK INTEGER,
  PRIMARY KEY (codigoPessoa)
)
;
CREATE TABLE Identificador (
  codigoPessoaFK TEXT(7) NOT NULL,
  codigoIdentificador TEXT(10) NOT NULL,
  textoDescricao TEXT(60),
  mascara TEXT(30),
  PRIMARY KEY (codigoPessoaFK, codigoIdentificador)
)
;
CREATE TABLE Identificacao (
  codigoPessoaFK TEXT(7) NOT NULL,
  codigoPessoaIdentificadorFK TEXT(7) NOT NULL,
  codigoIdentificadorFK TEXT(10) NOT NULL,
  numeroIdentificador TEXT(20),
  PRIMARY KEY (codigoPessoaFK, codigoPessoaIdentificadorFK, codigoIdentificadorFK)
)
;
CREATE TABLE Banco (
  codigoPessoaFK TEXT(7) NOT NULL,
  codigoBanco TEXT(3) NOT NULL,
  PRIMARY KEY (codigoPessoaFK)
)
;
CREATE TABLE Agencia (
  codigoPessoaBancoFK TEXT(7) NOT NULL,
  codigoPrefixoAgencia TEXT(5) NOT NULL,
  textoDescricao TEXT(60),
  PRIMARY KEY (codigoPessoaBancoFK, codigoPrefixoAgencia)
)
;
CREATE TABLE ContaCorrente (
  codigoPessoaFK TEXT(7),
  codigoPessoaBancoFK TEXT(7) NOT NULL,
  codigoPrefixoAgenciaFK TEXT(5) NOT NULL,
  numeroContaCorrente TEXT(12) NOT NULL,
  textoDescricao TEXT(60),
  PRIMARY KEY (codigoPessoaBancoFK, codigoPrefixoAgenciaFK, numeroContaCorrente)
)
;
CREATE TABLE Convenente (
  codigoPessoaFK TEXT(7) NOT NULL,
  PRIMARY KEY (codigoPessoaFK)
)
;

-- ===================== Tabelas de cheques =====================

CREATE TABLE EmitenteCheque (
  codigoPessoaFK TEXT(7) NOT NULL,
  PRIMARY KEY (codigoPessoaFK)
)
;
CREATE TABLE ConfiguracaoCheque (
  numeroConvenioCheque TEXT(9) NOT NULL,
  codigoPessoaBancoCreditoFK TEXT(7),
  codigoPrefixoAgenciaCreditoFK TEXT(5),
  numeroContaCorrenteCreditoFK TEXT(12),
  PRIMARY KEY (numeroConvenioCheque)
)
;
CREATE TABLE ConvenenteBBCheque (
  codigoPessoaFK TEXT(7) NOT NULL,
  identificadorFilial TEXT(3),
  numeroProximaRemessa LONG,
  indicadorImportacaoMovimentoExt TEXT(1),
  indicadorCadastroEmitente TEXT(1),
  quantidadeDiasRetencaoCheque LONG,
  numeroConvenioChequeFK TEXT(9) NOT NULL,
  numeroViasCapaLote BYTE,
  codigoPessoaBancoCapturaFK TEXT(7),
  codigoPrefixoAgenciaCapturaFK TEXT(5),
  indicadorSeuNumero TEXT(1),
  PRIMARY KEY (codigoPessoaFK, numeroConvenioChequeFK)
)
;
CREATE TABLE TipoSituacaoCheque (
  codigoSituacaoCheque TEXT(2) NOT NULL,
  textoDescricao TEXT(60),
  codigoHierarquia INTEGER,
  indicadorEstado TEXT(1),
  PRIMARY KEY (codigoSituacaoCheque)
)
;
CREATE TABLE TipoOcorrenciaCheque (
  codigoSituacaoChequeFK TEXT(2) NOT NULL,
  codigoOcorrenciaCheque TEXT(2) NOT NULL,
  textoDescricao TEXT(100),
  indicadorEstado TEXT(1),
  PRIMARY KEY (codigoSituacaoChequeFK, codigoOcorrenciaCheque)
)
;
CREATE TABLE TipoOcorrenciaRemessa (
  codigoOcorrenciaRemessa TEXT(2) NOT NULL,
  textoDescricao TEXT(100),
  indicadorEstado TEXT(1),
  PRIMARY KEY (codigoOcorrenciaRemessa)
)
;
CREATE TABLE Cheque (
  numeroCheque LONG NOT NULL,
  codigoCamaraCompensacao TEXT(3),
  numeroC1 BYTE,
  numeroC2 BYTE,
  numeroC3 BYTE,
  numeroImpressoCheque TEXT(6),
  valor DOUBLE,
  codigoCMC7 TEXT(40),
  dataBomPara DATETIME,
  codigoPessoaConvenenteFK TEXT(7),
  codigoBanco TEXT(3),
  codigoPrefixoAgencia TEXT(5),
  codigoPrefixoAgenciaCaptura TEXT(5),
  numeroContaCorrente TEXT(12),
  numeroRemessaFK LONG,
  numeroConvenioChequeFK TEXT(9),
  codigoSituacaoAtualFK TEXT(2),
  dataSituacaoAtualFK DATETIME,
  seuNumero TEXT(50),
  codigoPessoaEmitenteFK TEXT(7),
  PRIMARY KEY (numeroCheque)
)
;
-- A ordem das colunas importa: SituacaoChequeBD insere por posição (INSERT ... SELECT sem lista).
CREATE TABLE SituacaoCheque (
  numeroChequeFK LONG NOT NULL,
  codigoSituacaoChequeFK TEXT(2) NOT NULL,
  dataSituacaoCheque DATETIME NOT NULL,
  PRIMARY KEY (numeroChequeFK, codigoSituacaoChequeFK, dataSituacaoCheque)
)
;
CREATE TABLE DescontoCheque (
  numeroChequeFK LONG NOT NULL,
  codigoSituacaoChequeFK TEXT(2) NOT NULL,
  dataSituacaoChequeFK DATETIME NOT NULL,
  valorIOF DOUBLE,
  valorJuros DOUBLE,
  valorOutrosEncargos DOUBLE
)
;
CREATE TABLE OcorrenciaCheque (
  numeroChequeFK LONG NOT NULL,
  codigoSituacaoChequeFK TEXT(2) NOT NULL,
  dataSituacaoChequeFK DATETIME NOT NULL,
  codigoOcorrenciaChequeFK TEXT(2) NOT NULL
)
;
CREATE TABLE RemessaCheque (
  numeroConvenioChequeFK TEXT(9) NOT NULL,
  numeroRemessa LONG NOT NULL,
  dataRemessa DATETIME,
  codigoPessoaConvenenteFK TEXT(7),
  PRIMARY KEY (numeroConvenioChequeFK, numeroRemessa)
)
;
CREATE TABLE OcorrenciaRemessa (
  numeroConvenioChequeFK TEXT(9) NOT NULL,
  numeroRemessaFK LONG NOT NULL,
  codigoOcorrenciaRemessaFK TEXT(2) NOT NULL
)
;

-- ===================== Registros iniciais =====================

INSERT INTO Plugin (codigoPlugin, nomePlugin, textoDescricao, textoVersao, textoVersaoBancoDados)
VALUES ('CHQ', 'BBCheque', 'Depósito de Cheques', '3.00.25', '1.01.03')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('AC', 'Acre')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('AL', 'Alagoas')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('AP', 'Amapá')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('AM', 'Amazonas')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('BA', 'Bahia')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('CE', 'Ceará')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('DF', 'Distrito Federal')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('ES', 'Espírito Santo')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('GO', 'Goiás')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('MA', 'Maranhão')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('MT', 'Mato Grosso')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('MS', 'Mato Grosso do Sul')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('MG', 'Minas Gerais')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('PA', 'Pará')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('PB', 'Paraíba')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('PR', 'Paraná')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('PE', 'Pernambuco')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('PI', 'Piauí')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('RJ', 'Rio de Janeiro')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('RN', 'Rio Grande do Norte')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('RS', 'Rio Grande do Sul')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('RO', 'Rondônia')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('RR', 'Roraima')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('SC', 'Santa Catarina')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('SP', 'São Paulo')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('SE', 'Sergipe')
;
INSERT INTO UF (codigoUF, textoDescricao) VALUES ('TO', 'Tocantins')
;

-- Pessoas: 0000001 Banco do Brasil; 0000002 emissor dos identificadores CPF e CNPJ;
-- 0000003..0000006 outros bancos; 0000500 empresa de demonstração.
INSERT INTO Pessoa (codigoPessoa, textoNome, textoEndereco, textoBairro, textoCidade, codigoCep, codigoUFFK, codigoTipoPessoaFK)
VALUES ('0000001', 'BANCO DO BRASIL S.A.', 'SAUN QUADRA 5 LOTE B', 'ASA NORTE', 'BRASILIA', '70040912', 'DF', 2)
;
INSERT INTO Pessoa (codigoPessoa, textoNome, textoEndereco, textoBairro, textoCidade, codigoCep, codigoUFFK, codigoTipoPessoaFK)
VALUES ('0000002', 'SECRETARIA DA RECEITA FEDERAL', NULL, NULL, 'BRASILIA', NULL, 'DF', 2)
;
INSERT INTO Pessoa (codigoPessoa, textoNome, textoEndereco, textoBairro, textoCidade, codigoCep, codigoUFFK, codigoTipoPessoaFK)
VALUES ('0000003', 'BANCO BRADESCO S.A.', NULL, NULL, 'OSASCO', NULL, 'SP', 2)
;
INSERT INTO Pessoa (codigoPessoa, textoNome, textoEndereco, textoBairro, textoCidade, codigoCep, codigoUFFK, codigoTipoPessoaFK)
VALUES ('0000004', 'ITAU UNIBANCO S.A.', NULL, NULL, 'SAO PAULO', NULL, 'SP', 2)
;
INSERT INTO Pessoa (codigoPessoa, textoNome, textoEndereco, textoBairro, textoCidade, codigoCep, codigoUFFK, codigoTipoPessoaFK)
VALUES ('0000005', 'CAIXA ECONOMICA FEDERAL', NULL, NULL, 'BRASILIA', NULL, 'DF', 2)
;
INSERT INTO Pessoa (codigoPessoa, textoNome, textoEndereco, textoBairro, textoCidade, codigoCep, codigoUFFK, codigoTipoPessoaFK)
VALUES ('0000006', 'BANCO SANTANDER (BRASIL) S.A.', NULL, NULL, 'SAO PAULO', NULL, 'SP', 2)
;
INSERT INTO Pessoa (codigoPessoa, textoNome, textoEndereco, textoBairro, textoCidade, codigoCep, codigoUFFK, codigoTipoPessoaFK)
VALUES ('0000500', 'EMPRESA DEMONSTRACAO LTDA', 'RUA DEMONSTRACAO 100', 'CENTRO', 'BRASILIA', '70000000', 'DF', 2)
;
INSERT INTO Identificador (codigoPessoaFK, codigoIdentificador, textoDescricao, mascara)
VALUES ('0000002', 'CPF', 'Cadastro de Pessoas Físicas', '999.999.999-99')
;
INSERT INTO Identificador (codigoPessoaFK, codigoIdentificador, textoDescricao, mascara)
VALUES ('0000002', 'CNPJ', 'Cadastro Nacional da Pessoa Jurídica', '99.999.999/9999-99')
;
INSERT INTO Identificacao (codigoPessoaFK, codigoPessoaIdentificadorFK, codigoIdentificadorFK, numeroIdentificador)
VALUES ('0000500', '0000002', 'CNPJ', '11222333000181')
;
INSERT INTO Convenente (codigoPessoaFK) VALUES ('0000500')
;
INSERT INTO Banco (codigoPessoaFK, codigoBanco) VALUES ('0000001', '001')
;
INSERT INTO Banco (codigoPessoaFK, codigoBanco) VALUES ('0000003', '237')
;
INSERT INTO Banco (codigoPessoaFK, codigoBanco) VALUES ('0000004', '341')
;
INSERT INTO Banco (codigoPessoaFK, codigoBanco) VALUES ('0000005', '104')
;
INSERT INTO Banco (codigoPessoaFK, codigoBanco) VALUES ('0000006', '033')
;
-- Agências: prefixo de 4 dígitos seguido do dígito verificador (módulo 11).
INSERT INTO Agencia (codigoPessoaBancoFK, codigoPrefixoAgencia, textoDescricao) VALUES ('0000001', '12343', 'Agência 1234-3')
;
INSERT INTO Agencia (codigoPessoaBancoFK, codigoPrefixoAgencia, textoDescricao) VALUES ('0000001', '23450', 'Agência 2345-0')
;
INSERT INTO Agencia (codigoPessoaBancoFK, codigoPrefixoAgencia, textoDescricao) VALUES ('0000001', '30643', 'Agência 3064-3')
;
INSERT INTO Agencia (codigoPessoaBancoFK, codigoPrefixoAgencia, textoDescricao) VALUES ('0000003', '04529', 'Agência 0452-9')
;
INSERT INTO Agencia (codigoPessoaBancoFK, codigoPrefixoAgencia, textoDescricao) VALUES ('0000003', '15768', 'Agência 1576-8')
;
INSERT INTO Agencia (codigoPessoaBancoFK, codigoPrefixoAgencia, textoDescricao) VALUES ('0000004', '03506', 'Agência 0350-6')
;
INSERT INTO Agencia (codigoPessoaBancoFK, codigoPrefixoAgencia, textoDescricao) VALUES ('0000004', '33588', 'Agência 3358-8')
;
INSERT INTO Agencia (codigoPessoaBancoFK, codigoPrefixoAgencia, textoDescricao) VALUES ('0000005', '02356', 'Agência 0235-6')
;
INSERT INTO Agencia (codigoPessoaBancoFK, codigoPrefixoAgencia, textoDescricao) VALUES ('0000005', '40037', 'Agência 4003-7')
;
INSERT INTO Agencia (codigoPessoaBancoFK, codigoPrefixoAgencia, textoDescricao) VALUES ('0000006', '12343', 'Agência 1234-3')
;
INSERT INTO Agencia (codigoPessoaBancoFK, codigoPrefixoAgencia, textoDescricao) VALUES ('0000006', '23450', 'Agência 2345-0')
;

-- Situações do cheque. indicadorEstado '1': oferecida nas escolhas de situação (filtro e
-- inclusão de situação), em ordem de codigoHierarquia.
INSERT INTO TipoSituacaoCheque (codigoSituacaoCheque, textoDescricao, codigoHierarquia, indicadorEstado) VALUES ('99', 'Gravado', 1, '1')
;
INSERT INTO TipoSituacaoCheque (codigoSituacaoCheque, textoDescricao, codigoHierarquia, indicadorEstado) VALUES ('98', 'Enviado em remessa', 2, '1')
;
INSERT INTO TipoSituacaoCheque (codigoSituacaoCheque, textoDescricao, codigoHierarquia, indicadorEstado) VALUES ('00', 'Recebido', 3, '1')
;
INSERT INTO TipoSituacaoCheque (codigoSituacaoCheque, textoDescricao, codigoHierarquia, indicadorEstado) VALUES ('01', 'Custodiado', 4, '1')
;
INSERT INTO TipoSituacaoCheque (codigoSituacaoCheque, textoDescricao, codigoHierarquia, indicadorEstado) VALUES ('02', 'Recusado', 5, '1')
;
INSERT INTO TipoSituacaoCheque (codigoSituacaoCheque, textoDescricao, codigoHierarquia, indicadorEstado) VALUES ('03', 'Liquidado', 6, '1')
;
INSERT INTO TipoSituacaoCheque (codigoSituacaoCheque, textoDescricao, codigoHierarquia, indicadorEstado) VALUES ('04', 'Descontado', 7, '1')
;
INSERT INTO TipoSituacaoCheque (codigoSituacaoCheque, textoDescricao, codigoHierarquia, indicadorEstado) VALUES ('05', 'Devolvido', 8, '1')
;
INSERT INTO TipoSituacaoCheque (codigoSituacaoCheque, textoDescricao, codigoHierarquia, indicadorEstado) VALUES ('06', 'Excluído', 9, '1')
;
INSERT INTO TipoSituacaoCheque (codigoSituacaoCheque, textoDescricao, codigoHierarquia, indicadorEstado) VALUES ('97', 'Baixado pela nova base', 10, '0')
;

-- Motivos de devolução (situação 05) e ocorrências de recusa (situação 02).
INSERT INTO TipoOcorrenciaCheque (codigoSituacaoChequeFK, codigoOcorrenciaCheque, textoDescricao, indicadorEstado) VALUES ('05', '11', 'Cheque sem fundos - 1ª apresentação', '1')
;
INSERT INTO TipoOcorrenciaCheque (codigoSituacaoChequeFK, codigoOcorrenciaCheque, textoDescricao, indicadorEstado) VALUES ('05', '12', 'Cheque sem fundos - 2ª apresentação', '1')
;
INSERT INTO TipoOcorrenciaCheque (codigoSituacaoChequeFK, codigoOcorrenciaCheque, textoDescricao, indicadorEstado) VALUES ('05', '13', 'Conta encerrada', '1')
;
INSERT INTO TipoOcorrenciaCheque (codigoSituacaoChequeFK, codigoOcorrenciaCheque, textoDescricao, indicadorEstado) VALUES ('05', '14', 'Prática espúria', '1')
;
INSERT INTO TipoOcorrenciaCheque (codigoSituacaoChequeFK, codigoOcorrenciaCheque, textoDescricao, indicadorEstado) VALUES ('05', '20', 'Folha de cheque cancelada por solicitação do correntista', '1')
;
INSERT INTO TipoOcorrenciaCheque (codigoSituacaoChequeFK, codigoOcorrenciaCheque, textoDescricao, indicadorEstado) VALUES ('05', '21', 'Contra-ordem ou oposição ao pagamento', '1')
;
INSERT INTO TipoOcorrenciaCheque (codigoSituacaoChequeFK, codigoOcorrenciaCheque, textoDescricao, indicadorEstado) VALUES ('05', '22', 'Divergência ou insuficiência de assinatura', '1')
;
INSERT INTO TipoOcorrenciaCheque (codigoSituacaoChequeFK, codigoOcorrenciaCheque, textoDescricao, indicadorEstado) VALUES ('05', '25', 'Cancelamento de talonário pelo banco sacado', '1')
;
INSERT INTO TipoOcorrenciaCheque (codigoSituacaoChequeFK, codigoOcorrenciaCheque, textoDescricao, indicadorEstado) VALUES ('05', '28', 'Contra-ordem ou oposição motivada por furto ou roubo', '1')
;
INSERT INTO TipoOcorrenciaCheque (codigoSituacaoChequeFK, codigoOcorrenciaCheque, textoDescricao, indicadorEstado) VALUES ('05', '31', 'Erro formal de preenchimento', '1')
;
INSERT INTO TipoOcorrenciaCheque (codigoSituacaoChequeFK, codigoOcorrenciaCheque, textoDescricao, indicadorEstado) VALUES ('05', '35', 'Cheque fraudado', '1')
;
INSERT INTO TipoOcorrenciaCheque (codigoSituacaoChequeFK, codigoOcorrenciaCheque, textoDescricao, indicadorEstado) VALUES ('05', '44', 'Cheque prescrito', '1')
;
INSERT INTO TipoOcorrenciaCheque (codigoSituacaoChequeFK, codigoOcorrenciaCheque, textoDescricao, indicadorEstado) VALUES ('05', '49', 'Remessa nula', '1')
;
INSERT INTO TipoOcorrenciaCheque (codigoSituacaoChequeFK, codigoOcorrenciaCheque, textoDescricao, indicadorEstado) VALUES ('02', 'HA', 'Cheque recusado pelo banco (ocorrência HA)', '1')
;
INSERT INTO TipoOcorrenciaCheque (codigoSituacaoChequeFK, codigoOcorrenciaCheque, textoDescricao, indicadorEstado) VALUES ('02', '88', 'Cheque recusado pelo banco (ocorrência 88)', '1')
;

-- Ocorrências de remessa (retorno).
INSERT INTO TipoOcorrenciaRemessa (codigoOcorrenciaRemessa, textoDescricao, indicadorEstado) VALUES ('00', 'Remessa processada', '1')
;

-- ===================== Fragmento do helper A: filtros salvos e leiautes de arquivo =====================
-- Filtros salvos (FiltroBD): um registro por filtro, um por campo em FiltroCampo.
CREATE TABLE Filtro (
  codigoFiltro TEXT(30) NOT NULL,
  numeroFiltro LONG NOT NULL,
  textoDescricao TEXT(255),
  PRIMARY KEY (codigoFiltro, numeroFiltro)
)
;
CREATE TABLE FiltroCampo (
  codigoFiltroFK TEXT(30) NOT NULL,
  numeroFiltroFK LONG NOT NULL,
  nomeCampo TEXT(50) NOT NULL,
  textoValor TEXT(255),
  PRIMARY KEY (codigoFiltroFK, numeroFiltroFK, nomeCampo)
)
;
-- Leiautes de arquivo de tamanho fixo (ArquivoRemessaBD): registros (tipos de linha) e campos.
-- LayoutCampo.tipo: N numérico (zeros à esquerda; casasDecimais implícitas), A alfanumérico
-- (espaços à direita), D data ddMMyyyy. valorPadrao: conteúdo do campo enquanto não informado.
-- indicadorIdentificador = 1: o valorPadrao nessa posição identifica a linha como do registro.
CREATE TABLE LayoutArquivo (
  nomeLayout TEXT(30) NOT NULL,
  textoDescricao TEXT(100),
  PRIMARY KEY (nomeLayout)
)
;
CREATE TABLE LayoutRegistro (
  nomeLayoutFK TEXT(30) NOT NULL,
  nomeRegistro TEXT(30) NOT NULL,
  numeroOrdem INTEGER NOT NULL,
  tamanhoRegistro INTEGER NOT NULL,
  textoDescricao TEXT(60),
  PRIMARY KEY (nomeLayoutFK, nomeRegistro)
)
;
CREATE TABLE LayoutCampo (
  nomeLayoutFK TEXT(30) NOT NULL,
  nomeRegistroFK TEXT(30) NOT NULL,
  nomeCampo TEXT(30) NOT NULL,
  posicaoInicial INTEGER NOT NULL,
  tamanho INTEGER NOT NULL,
  tipo TEXT(1) NOT NULL,
  casasDecimais INTEGER NOT NULL,
  valorPadrao TEXT(50),
  indicadorIdentificador INTEGER NOT NULL,
  PRIMARY KEY (nomeLayoutFK, nomeRegistroFK, nomeCampo)
)
;
-- Leiaute CNAB_CHQ
INSERT INTO LayoutArquivo (nomeLayout, textoDescricao) VALUES ('CNAB_CHQ', 'Remessa e retorno de cheques (CNAB 240)')
;
INSERT INTO LayoutRegistro (nomeLayoutFK, nomeRegistro, numeroOrdem, tamanhoRegistro, textoDescricao) VALUES ('CNAB_CHQ', 'HA', 1, 240, 'Header de arquivo')
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HA', 'CodBanco', 1, 3, 'N', 0, '001', 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HA', 'Lote', 4, 4, 'N', 0, '0000', 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HA', 'TipoRegistro', 8, 1, 'N', 0, '0', 1)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HA', 'TipoInsc', 18, 1, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HA', 'InscEmp', 19, 14, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HA', 'Convenio', 33, 9, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HA', 'NumAgMantened', 53, 5, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HA', 'DvAgMantened', 58, 1, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HA', 'NumConta', 59, 12, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HA', 'DvConta', 71, 1, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HA', 'NomeEmpresa', 73, 30, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HA', 'NomeBanco', 103, 30, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HA', 'CodRemessaRetorno', 143, 1, 'N', 0, '1', 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HA', 'DataGeracArq', 144, 8, 'D', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HA', 'HoraGeracArq', 152, 6, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HA', 'Sequencial', 158, 6, 'N', 0, NULL, 0)
;
INSERT INTO LayoutRegistro (nomeLayoutFK, nomeRegistro, numeroOrdem, tamanhoRegistro, textoDescricao) VALUES ('CNAB_CHQ', 'HL', 2, 240, 'Header de lote')
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'CodBanco', 1, 3, 'N', 0, '001', 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'Lote', 4, 4, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'TipoRegistro', 8, 1, 'N', 0, '1', 1)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'Operacao', 9, 1, 'A', 0, 'R', 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'Servico', 10, 2, 'N', 0, '07', 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'TipoInsc', 18, 1, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'InscEmp', 19, 14, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'Convenio', 33, 9, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'PrefAgMant', 53, 5, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'DvAgenciaMant', 58, 1, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'NumConta', 59, 12, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'DvConta', 71, 1, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'NomeEmpresa', 73, 30, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'PrefAgRec', 103, 5, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'DvAgenciaRec', 108, 1, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'NumRemessa', 109, 6, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'NumRemOrigem', 115, 6, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'CampoLivre', 121, 10, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'DataRemessa', 131, 8, 'D', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'Logradouro', 143, 30, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'Cidade', 193, 20, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'CEP', 213, 5, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'ComplemCEP', 218, 3, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'Estado', 221, 2, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'CodRetorno', 229, 2, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'HL', 'OcorRetorno', 231, 10, 'A', 0, NULL, 0)
;
INSERT INTO LayoutRegistro (nomeLayoutFK, nomeRegistro, numeroOrdem, tamanhoRegistro, textoDescricao) VALUES ('CNAB_CHQ', 'N', 3, 240, 'Detalhe segmento N (cheque pela banda CMC7)')
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'N', 'CodBanco', 1, 3, 'N', 0, '001', 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'N', 'Lote', 4, 4, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'N', 'TipoRegistro', 8, 1, 'N', 0, '3', 1)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'N', 'NrRegistro', 9, 5, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'N', 'Segmento', 14, 1, 'A', 0, 'N', 1)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'N', 'CMC7', 18, 34, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'N', 'CGCCPF', 52, 14, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'N', 'ValorCheque', 66, 15, 'N', 2, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'N', 'DataBomPara', 81, 8, 'D', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'N', 'CodCompe', 89, 3, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'N', 'AgRemetente', 92, 5, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'N', 'AgDepositante', 97, 5, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'N', 'NumConta', 102, 12, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'N', 'CampoLivre', 114, 10, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'N', 'CodRetorno', 124, 2, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'N', 'OcorRetorno', 126, 8, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'N', 'Juros', 134, 15, 'N', 2, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'N', 'IOF', 149, 15, 'N', 2, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'N', 'OutrosEncargos', 164, 15, 'N', 2, NULL, 0)
;
INSERT INTO LayoutRegistro (nomeLayoutFK, nomeRegistro, numeroOrdem, tamanhoRegistro, textoDescricao) VALUES ('CNAB_CHQ', 'O', 4, 240, 'Detalhe segmento O (cheque digitado)')
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'CodBanco', 1, 3, 'N', 0, '001', 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'Lote', 4, 4, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'TipoRegistro', 8, 1, 'N', 0, '3', 1)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'NrRegistro', 9, 5, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'Segmento', 14, 1, 'A', 0, 'O', 1)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'CodCompe', 18, 3, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'Banco', 21, 3, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'Agencia', 24, 4, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'C1', 28, 1, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'NumConta', 29, 12, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'C2', 41, 1, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'NumCheque', 42, 6, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'C3', 48, 1, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'NumContaDepos', 49, 12, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'CompeDeposit', 61, 3, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'CGCCPF', 64, 14, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'ValorCheque', 78, 15, 'N', 2, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'DataBomPara', 93, 8, 'D', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'AgRemetente', 101, 5, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'AgDepositante', 106, 5, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'CampoLivre', 111, 10, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'CodRetorno', 121, 2, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'OcorRetorno', 123, 8, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'Juros', 131, 15, 'N', 2, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'IOF', 146, 15, 'N', 2, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'O', 'OutrosEncargos', 161, 15, 'N', 2, NULL, 0)
;
INSERT INTO LayoutRegistro (nomeLayoutFK, nomeRegistro, numeroOrdem, tamanhoRegistro, textoDescricao) VALUES ('CNAB_CHQ', 'TL', 5, 240, 'Trailer de lote')
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'TL', 'CodBanco', 1, 3, 'N', 0, '001', 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'TL', 'Lote', 4, 4, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'TL', 'TipoRegistro', 8, 1, 'N', 0, '5', 1)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'TL', 'QtdRegLote', 18, 6, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'TL', 'VlrCheques', 24, 18, 'N', 2, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'TL', 'QtdCheques', 42, 6, 'N', 0, NULL, 0)
;
INSERT INTO LayoutRegistro (nomeLayoutFK, nomeRegistro, numeroOrdem, tamanhoRegistro, textoDescricao) VALUES ('CNAB_CHQ', 'TA', 6, 240, 'Trailer de arquivo')
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'TA', 'CodBanco', 1, 3, 'N', 0, '001', 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'TA', 'Lote', 4, 4, 'N', 0, '9999', 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'TA', 'TipoRegistro', 8, 1, 'N', 0, '9', 1)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'TA', 'QtdLotes', 18, 6, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'TA', 'QtdReg', 24, 6, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('CNAB_CHQ', 'TA', 'QtdContas', 30, 6, 'N', 0, NULL, 0)
;
-- Leiaute IMPORTACAO_CHQ
INSERT INTO LayoutArquivo (nomeLayout, textoDescricao) VALUES ('IMPORTACAO_CHQ', 'Importação de cheques de arquivo externo')
;
INSERT INTO LayoutRegistro (nomeLayoutFK, nomeRegistro, numeroOrdem, tamanhoRegistro, textoDescricao) VALUES ('IMPORTACAO_CHQ', 'Cheques - Linha 1', 1, 59, 'Cheque pelos campos da linha 1')
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('IMPORTACAO_CHQ', 'Cheques - Linha 1', 'TIPO', 1, 1, 'A', 0, '1', 1)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('IMPORTACAO_CHQ', 'Cheques - Linha 1', 'BANCO', 2, 3, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('IMPORTACAO_CHQ', 'Cheques - Linha 1', 'COMPE', 5, 3, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('IMPORTACAO_CHQ', 'Cheques - Linha 1', 'AGENCIA', 8, 4, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('IMPORTACAO_CHQ', 'Cheques - Linha 1', 'CONTA', 12, 12, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('IMPORTACAO_CHQ', 'Cheques - Linha 1', 'NUMERO', 24, 6, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('IMPORTACAO_CHQ', 'Cheques - Linha 1', 'DIA', 30, 2, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('IMPORTACAO_CHQ', 'Cheques - Linha 1', 'MÊS', 32, 2, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('IMPORTACAO_CHQ', 'Cheques - Linha 1', 'ANO', 34, 4, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('IMPORTACAO_CHQ', 'Cheques - Linha 1', 'VALOR', 38, 12, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('IMPORTACAO_CHQ', 'Cheques - Linha 1', 'SEU_NUMERO', 50, 10, 'A', 0, NULL, 0)
;
INSERT INTO LayoutRegistro (nomeLayoutFK, nomeRegistro, numeroOrdem, tamanhoRegistro, textoDescricao) VALUES ('IMPORTACAO_CHQ', 'Cheques - CMC7', 2, 65, 'Cheque pela banda magnética CMC7')
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('IMPORTACAO_CHQ', 'Cheques - CMC7', 'TIPO', 1, 1, 'A', 0, '2', 1)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('IMPORTACAO_CHQ', 'Cheques - CMC7', 'BANDA', 2, 34, 'A', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('IMPORTACAO_CHQ', 'Cheques - CMC7', 'DIA', 36, 2, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('IMPORTACAO_CHQ', 'Cheques - CMC7', 'MÊS', 38, 2, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('IMPORTACAO_CHQ', 'Cheques - CMC7', 'ANO', 40, 4, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('IMPORTACAO_CHQ', 'Cheques - CMC7', 'VALOR', 44, 12, 'N', 0, NULL, 0)
;
INSERT INTO LayoutCampo (nomeLayoutFK, nomeRegistroFK, nomeCampo, posicaoInicial, tamanho, tipo, casasDecimais, valorPadrao, indicadorIdentificador) VALUES ('IMPORTACAO_CHQ', 'Cheques - CMC7', 'SEU_NUMERO', 56, 10, 'A', 0, NULL, 0)
;
